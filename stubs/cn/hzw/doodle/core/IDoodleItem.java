// Stand-in for Doodle's IDoodleItem: one thing drawn on the board, placed at a location with a size.
package cn.hzw.doodle.core;

import android.graphics.Canvas;
import android.graphics.PointF;

public interface IDoodleItem {
    void setDoodle(IDoodle doodle);

    PointF getLocation();

    void setLocation(float x, float y);

    float getSize();

    void setSize(float size);

    void draw(Canvas canvas);
}
