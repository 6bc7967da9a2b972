// Stand-in for Doodle's DoodleOnTouchGestureListener: outside edit mode a finger stroke adds a stroke item;
// in edit mode a tap selects the topmost selectable item under the finger (or reports
// onCreateSelectableItem on empty space), a drag moves the selected item and a pinch resizes it.
package cn.hzw.doodle;

import android.view.MotionEvent;

import java.util.List;

import cn.forward.androids.ScaleGestureDetectorApi27;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodleSelectableItem;

public class DoodleOnTouchGestureListener {
    public interface ISelectionListener {
        void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected);

        void onCreateSelectableItem(IDoodle doodle, float x, float y);
    }

    private final DoodleView doodle;
    private final ISelectionListener selectionListener;
    private IDoodleSelectableItem selectedItem;
    private DoodlePath stroke;

    public DoodleOnTouchGestureListener(DoodleView doodle, ISelectionListener listener) {
        this.doodle = doodle;
        this.selectionListener = listener;
    }

    public IDoodleSelectableItem getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(IDoodleSelectableItem item) {
        IDoodleSelectableItem old = selectedItem;
        selectedItem = item;
        if (old != null && old != item) {
            old.setSelected(false);
            if (selectionListener != null) selectionListener.onSelectedItem(doodle, old, false);
        }
        if (item != null) {
            item.setSelected(true);
            if (selectionListener != null) selectionListener.onSelectedItem(doodle, item, true);
        }
    }

    public boolean onDown(MotionEvent e) {
        stroke = null;
        return true;
    }

    public boolean onSingleTapUp(MotionEvent e) {
        if (!doodle.isEditMode()) return false;
        float x = doodle.toX(e.getX()), y = doodle.toY(e.getY());
        List<IDoodleItem> items = doodle.getAllItem();
        for (int i = items.size() - 1; i >= 0; i--) {
            IDoodleItem item = items.get(i);
            if (item instanceof IDoodleSelectableItem && ((IDoodleSelectableItem) item).contains(x, y)) {
                setSelectedItem((IDoodleSelectableItem) item);
                return true;
            }
        }
        setSelectedItem(null);
        if (selectionListener != null) selectionListener.onCreateSelectableItem(doodle, x, y);
        return true;
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (doodle.isEditMode()) {
            if (selectedItem == null) return false;
            float unit = doodle.getUnitSize();
            selectedItem.setLocation(selectedItem.getLocation().x - distanceX * unit, selectedItem.getLocation().y - distanceY * unit);
            return true;
        }
        float x = doodle.toX(e2.getX()), y = doodle.toY(e2.getY());
        if (stroke == null) {
            float sx = e1 != null ? doodle.toX(e1.getX()) : x, sy = e1 != null ? doodle.toY(e1.getY()) : y;
            stroke = new DoodlePath(doodle, doodle.getPen(), doodle.getShape(), doodle.getColor().getColor(), doodle.getSize(), sx, sy);
            doodle.addItem(stroke);
        }
        stroke.lineTo(x, y);
        doodle.refresh();
        return true;
    }

    public void onUp(MotionEvent e) {
        stroke = null;
    }

    public boolean onScale(ScaleGestureDetectorApi27 detector) {
        if (!doodle.isEditMode() || selectedItem == null || detector == null) return false;
        selectedItem.setSize(selectedItem.getSize() * detector.getScaleFactor());
        return true;
    }
}
