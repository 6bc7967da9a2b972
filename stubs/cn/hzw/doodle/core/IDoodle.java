// Stand-in for Doodle's IDoodle: the drawing board the items live on (coordinates are the bitmap's pixels).
package cn.hzw.doodle.core;

import android.graphics.Bitmap;

import java.util.List;

public interface IDoodle {
    float getUnitSize();

    Bitmap getDoodleBitmap();

    void addItem(IDoodleItem item);

    void removeItem(IDoodleItem item);

    int getItemCount();

    List<IDoodleItem> getAllItem();

    boolean isEditMode();

    void refresh();
}
