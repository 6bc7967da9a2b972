// Stand-in for PhotoViewer's PhotoView: an ImageView that reports one-finger drags (OnViewDragListener), the
// finger lifting (OnViewFingerUpL) and its displayed rectangle (OnMatrixChangedListener); exit() shrinks
// the image towards the exit location over the image size, then calls OnExitListener.
package com.wanglu.photoviewerlibrary.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public interface OnViewFingerUpL {
        void up();
    }

    public interface OnExitListener {
        void exit();
    }

    private final PhotoViewAttacher attacher = new PhotoViewAttacher(this);
    private OnMatrixChangedListener matrixListener;
    private OnViewDragListener dragListener;
    private OnViewFingerUpL fingerUpListener;
    private OnExitListener exitListener;
    private int[] imgSize = {0, 0};
    private int[] exitLocation = {0, 0};
    private View rootView;
    private float lastX, lastY;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public PhotoViewAttacher getAttacher() { return attacher; }
    public void setImgSize(int[] size) { imgSize = size; }
    public void setExitLocation(int[] location) { exitLocation = location; }
    public void setRootView(View root) { rootView = root; }
    public void setOnMatrixChangeListener(OnMatrixChangedListener l) { matrixListener = l; }
    public void setOnViewDragListener(OnViewDragListener l) { dragListener = l; }
    public void setOnViewFingerUpListener(OnViewFingerUpL l) { fingerUpListener = l; }
    public void setExitListener(OnExitListener l) { exitListener = l; }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        matrixChanged();
    }

    void matrixChanged() {
        Drawable d = getDrawable();
        if (matrixListener == null || d == null) return;
        // The rectangle comes from the image matrix alone, so scale set through the attacher (view
        // scaleX/scaleY) leaves it unchanged, whereas PhotoViewer's display rectangle includes
        // zoom.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        matrixListener.onMatrixChanged(rect);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && dragListener != null) {
                    dragListener.onDrag(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (fingerUpListener != null) fingerUpListener.up();
                break;
        }
        // There is no pinch or double-tap zoom here: touches only feed the drag and finger-up
        // listeners, while PhotoViewer's attacher zooms and pans the image.
        super.onTouchEvent(event);
        return true;
    }

    public void exit() {
        float sx = getWidth() > 0 && imgSize[0] > 0 ? imgSize[0] / (float) getWidth() : 0.5f;
        float sy = getHeight() > 0 && imgSize[1] > 0 ? imgSize[1] / (float) getHeight() : 0.5f;
        int[] here = new int[2];
        getLocationOnScreen(here);
        animate().scaleX(sx).scaleY(sy)
                .translationX(exitLocation[0] + imgSize[0] / 2f - here[0] - getWidth() / 2f)
                .translationY(exitLocation[1] + imgSize[1] / 2f - here[1] - getHeight() / 2f)
                .setDuration(250)
                .withEndAction(() -> {
                    if (rootView != null && rootView.getBackground() != null) rootView.getBackground().setAlpha(0);
                    if (exitListener != null) exitListener.exit();
                })
                .start();
    }
}
