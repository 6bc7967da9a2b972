// Stand-in for Doodle's IDoodleTouchDetector: what the board hands its touch events to.
package cn.hzw.doodle.core;

import android.view.MotionEvent;

public interface IDoodleTouchDetector {
    boolean onTouchEvent(MotionEvent event);
}
