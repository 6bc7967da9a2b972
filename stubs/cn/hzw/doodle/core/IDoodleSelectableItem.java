// Stand-in for Doodle's IDoodleSelectableItem: an item that can be picked in edit mode.
package cn.hzw.doodle.core;

public interface IDoodleSelectableItem extends IDoodleItem {
    boolean isSelected();

    void setSelected(boolean selected);

    boolean contains(float x, float y);
}
