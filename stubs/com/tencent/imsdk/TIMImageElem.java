// Stand-in for Tencent IM SDK com.tencent.imsdk.TIMImageElem: an image element. The sender sets a local path or an
// address; once sent, the element lists the image in its sizes (here all read from that same address).
package com.tencent.imsdk;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

public class TIMImageElem extends TIMElem {
    private String path = "";
    private final ArrayList<TIMImage> imageList = new ArrayList<>();

    @Override
    public TIMElemType getType() {
        return TIMElemType.Image;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public ArrayList<TIMImage> getImageList() {
        return imageList;
    }

    /** Called when the message is sent: fills the image list once. */
    void upload() {
        if (!imageList.isEmpty() || path == null || path.isEmpty()) {
            return;
        }
        String url = path.contains("://") ? path : Uri.fromFile(new File(path)).toString();
        imageList.add(new TIMImage(TIMImageType.Original, url));
        imageList.add(new TIMImage(TIMImageType.Thumb, url));
        imageList.add(new TIMImage(TIMImageType.Large, url));
    }
}
