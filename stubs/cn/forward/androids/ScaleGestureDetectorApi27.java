// Stand-in for cn.forward.androids' ScaleGestureDetectorApi27: a pinch detector (over android's
// ScaleGestureDetector) that hands itself to its listener.
package cn.forward.androids;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class ScaleGestureDetectorApi27 {
    public interface OnScaleGestureListener {
        /**
         * Only onScale; the real listener also has onScaleBegin and onScaleEnd.
         */
        boolean onScale(ScaleGestureDetectorApi27 detector);
    }

    private final ScaleGestureDetector detector;

    public ScaleGestureDetectorApi27(Context context, OnScaleGestureListener listener) {
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                return listener.onScale(ScaleGestureDetectorApi27.this);
            }
        });
    }

    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public boolean isInProgress() {
        return detector.isInProgress();
    }

    public float getScaleFactor() {
        return detector.getScaleFactor();
    }
}
