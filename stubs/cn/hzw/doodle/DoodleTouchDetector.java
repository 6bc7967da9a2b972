// Stand-in for Doodle's DoodleTouchDetector: turns the board's touch events into the gesture listener's
// onDown/onSingleTapUp/onScroll/onUp and, with two fingers, onScale.
package cn.hzw.doodle;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.forward.androids.ScaleGestureDetectorApi27;
import cn.hzw.doodle.core.IDoodleTouchDetector;

public class DoodleTouchDetector implements IDoodleTouchDetector {
    private final DoodleOnTouchGestureListener listener;
    private final GestureDetector gestures;
    private final ScaleGestureDetectorApi27 scale;

    public DoodleTouchDetector(Context context, DoodleOnTouchGestureListener listener) {
        this.listener = listener;
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onDown(MotionEvent e) { return listener.onDown(e); }
            @Override public boolean onSingleTapUp(MotionEvent e) { return listener.onSingleTapUp(e); }
            @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) { return listener.onScroll(e1, e2, dx, dy); }
        });
        scale = new ScaleGestureDetectorApi27(context, listener::onScale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scale.onTouchEvent(event);
        if (event.getPointerCount() == 1 && !scale.isInProgress()) gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) listener.onUp(event);
        return true;
    }
}
