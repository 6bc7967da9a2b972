// Stand-in for Doodle's DoodleBitmap: a picture placed on the board, size wide, its top left at (x, y);
// it can be selected, moved and resized in edit mode.
package cn.hzw.doodle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleSelectableItem;

public class DoodleBitmap implements IDoodleSelectableItem {
    private IDoodle doodle;
    private final Bitmap bitmap;
    private final PointF location = new PointF();
    private float size;
    private boolean selected;
    private final Paint frame = new Paint();

    public DoodleBitmap(IDoodle doodle, Bitmap bitmap, float size, float x, float y) {
        this.doodle = doodle;
        this.bitmap = bitmap;
        this.size = size;
        location.set(x, y);
        frame.setStyle(Paint.Style.STROKE);
        frame.setColor(Color.WHITE);
    }

    private RectF bounds() {
        float h = bitmap == null || bitmap.getWidth() == 0 ? size : size * bitmap.getHeight() / bitmap.getWidth();
        return new RectF(location.x, location.y, location.x + size, location.y + h);
    }

    @Override public void setDoodle(IDoodle doodle) { this.doodle = doodle; }
    @Override public PointF getLocation() { return location; }
    @Override public void setLocation(float x, float y) { location.set(x, y); refresh(); }
    @Override public float getSize() { return size; }
    @Override public void setSize(float size) { this.size = size; refresh(); }
    @Override public boolean isSelected() { return selected; }
    @Override public void setSelected(boolean selected) { this.selected = selected; refresh(); }
    @Override public boolean contains(float x, float y) { return bounds().contains(x, y); }

    private void refresh() {
        if (doodle != null) doodle.refresh();
    }

    @Override
    public void draw(Canvas canvas) {
        RectF rect = bounds();
        if (bitmap != null) canvas.drawBitmap(bitmap, null, rect, null);
        if (selected) {
            frame.setStrokeWidth(doodle == null ? 2 : 2 * doodle.getUnitSize());
            canvas.drawRect(rect, frame);
        }
    }
}
