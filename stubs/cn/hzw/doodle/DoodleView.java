// Stand-in for Doodle's DoodleView: shows the picture fitted to the view and the items drawn over it.
// Touches go to the touch detector (set by setDefaultTouchDetector); strokes are drawn with the current
// pen, shape, colour and size. save() renders picture + items at the picture's size to onSaved.
package cn.hzw.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodleSelectableItem;
import cn.hzw.doodle.core.IDoodleTouchDetector;

public class DoodleView extends View implements IDoodle {
    private final Bitmap bitmap;
    private final IDoodleListener listener;
    private final List<IDoodleItem> items = new ArrayList<>();
    private DoodlePen pen = DoodlePen.BRUSH;
    private DoodleShape shape = DoodleShape.HAND_WRITE;
    private DoodleColor color = new DoodleColor(Color.RED);
    private float size = 6;
    private boolean editMode;
    private boolean drawableOutside = true;
    private IDoodleTouchDetector touchDetector;
    private float scale = 1, transX, transY;
    private boolean ready;

    public DoodleView(Context context, Bitmap bitmap, IDoodleListener listener) {
        super(context);
        this.bitmap = bitmap;
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (bitmap == null || w == 0 || h == 0) return;
        scale = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        transX = (w - bitmap.getWidth() * scale) / 2;
        transY = (h - bitmap.getHeight() * scale) / 2;
        if (!ready) {
            ready = true;
            if (listener != null) listener.onReady(this);
        }
    }

    /** View x to picture x. */
    public float toX(float x) { return (x - transX) / scale; }

    /** View y to picture y. */
    public float toY(float y) { return (y - transY) / scale; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        canvas.save();
        canvas.translate(transX, transY);
        canvas.scale(scale, scale);
        if (!drawableOutside) canvas.clipRect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawBitmap(bitmap, 0, 0, null);
        for (IDoodleItem item : items) item.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchDetector != null ? touchDetector.onTouchEvent(event) : super.onTouchEvent(event);
    }

    public void setDefaultTouchDetector(IDoodleTouchDetector detector) { touchDetector = detector; }
    public void setIsDrawableOutside(boolean outside) { drawableOutside = outside; refresh(); }
    public float getSize() { return size; }
    public void setSize(float size) { this.size = size; }
    public DoodlePen getPen() { return pen; }
    public void setPen(DoodlePen pen) { this.pen = pen; }
    public DoodleShape getShape() { return shape; }
    public void setShape(DoodleShape shape) { this.shape = shape; }
    public DoodleColor getColor() { return color; }
    public void setColor(DoodleColor color) { this.color = color; }

    @Override public float getUnitSize() { return 1 / scale; }
    @Override public Bitmap getDoodleBitmap() { return bitmap; }
    @Override public int getItemCount() { return items.size(); }
    @Override public List<IDoodleItem> getAllItem() { return new ArrayList<>(items); }
    @Override public boolean isEditMode() { return editMode; }
    @Override public void refresh() { invalidate(); }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            for (IDoodleItem item : items) {
                if (item instanceof IDoodleSelectableItem) ((IDoodleSelectableItem) item).setSelected(false);
            }
        }
        refresh();
    }

    @Override
    public void addItem(IDoodleItem item) {
        if (item == null || items.contains(item)) return;
        item.setDoodle(this);
        items.add(item);
        refresh();
    }

    @Override
    public void removeItem(IDoodleItem item) {
        if (items.remove(item)) refresh();
    }

    public boolean undo() {
        if (items.isEmpty()) return false;
        items.remove(items.size() - 1);
        refresh();
        return true;
    }

    public void clear() {
        items.clear();
        refresh();
    }

    public void topItem(IDoodleItem item) {
        if (items.remove(item)) items.add(item);
        refresh();
    }

    public void bottomItem(IDoodleItem item) {
        if (items.remove(item)) items.add(0, item);
        refresh();
    }

    public void save() {
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        for (IDoodleItem item : items) {
            boolean selected = item instanceof IDoodleSelectableItem && ((IDoodleSelectableItem) item).isSelected();
            if (selected) ((IDoodleSelectableItem) item).setSelected(false);
            item.draw(canvas);
            if (selected) ((IDoodleSelectableItem) item).setSelected(true);
        }
        if (listener != null) listener.onSaved(this, out, this::refresh);
    }
}
