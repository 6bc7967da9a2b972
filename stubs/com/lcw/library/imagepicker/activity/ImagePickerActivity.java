// Stand-in for the lcw image picker's ImagePickerActivity: lists the device's images (and videos when asked)
// from MediaStore with check boxes, at most maxCount picked (one kind only with singleType), and returns
// the picked paths as ImagePicker.EXTRA_SELECT_IMAGES on "确定". Needs a manifest <activity> entry.
package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.lcw.library.imagepicker.ImagePicker;

import java.util.ArrayList;

public class ImagePickerActivity extends Activity {
    private final ArrayList<String> paths = new ArrayList<>();
    private final ArrayList<Boolean> isVideo = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        setTitle(in.getStringExtra("title"));
        int maxCount = in.getIntExtra("maxCount", 1);
        boolean singleType = in.getBooleanExtra("singleType", false);
        if (in.getBooleanExtra("showImage", true)) query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false);
        if (in.getBooleanExtra("showVideo", true)) query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true);

        ListView list = new ListView(this);
        list.setChoiceMode(maxCount > 1 ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        // Rows show only the file path as text, unlike the library, which shows a grid of
        // thumbnails drawn by the ImageLoader.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<String> picked = picked(list);
            boolean mixed = false;
            for (String p : picked) mixed |= !isVideo.get(paths.indexOf(p)).equals(isVideo.get(position));
            if (picked.size() > maxCount || (singleType && mixed)) {
                list.setItemChecked(position, false);
                Toast.makeText(this, singleType && mixed ? "图片和视频不能同时选择" : "最多选择" + maxCount + "个", Toast.LENGTH_SHORT).show();
            }
        });
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, picked(list)));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(ok);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private ArrayList<String> picked(ListView list) {
        ArrayList<String> picked = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; checked != null && i < checked.size(); i++) {
            if (checked.valueAt(i)) picked.add(paths.get(checked.keyAt(i)));
        }
        return picked;
    }

    @SuppressWarnings("deprecation")
    private void query(Uri uri, boolean video) {
        try (Cursor c = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                paths.add(c.getString(0));
                isVideo.add(video);
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "没有读取相册的权限", Toast.LENGTH_SHORT).show();
        }
    }
}
