// Part of the Doodle stand-in (not called by the app): one finger stroke, drawn with the pen, shape,
// colour and size the board had when the stroke began.
package cn.hzw.doodle;

import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItem;

class DoodlePath implements IDoodleItem {
    private IDoodle doodle;
    private final DoodlePen pen;
    private final DoodleShape shape;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final PointF start, end;
    private final PointF location = new PointF();
    private float size;

    DoodlePath(IDoodle doodle, DoodlePen pen, DoodleShape shape, int color, float size, float x, float y) {
        this.doodle = doodle;
        this.pen = pen;
        this.shape = pen == DoodlePen.ERASER ? DoodleShape.HAND_WRITE : shape;
        this.size = size;
        start = new PointF(x, y);
        end = new PointF(x, y);
        path.moveTo(x, y);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(color);
    }

    void lineTo(float x, float y) {
        path.quadTo(end.x, end.y, (x + end.x) / 2, (y + end.y) / 2);
        end.set(x, y);
    }

    @Override public void setDoodle(IDoodle doodle) { this.doodle = doodle; }
    @Override public PointF getLocation() { return location; }
    @Override public void setLocation(float x, float y) { location.set(x, y); if (doodle != null) doodle.refresh(); }
    @Override public float getSize() { return size; }
    @Override public void setSize(float size) { this.size = size; if (doodle != null) doodle.refresh(); }

    @Override
    public void draw(Canvas canvas) {
        paint.setStrokeWidth(size);
        if (pen == DoodlePen.ERASER && doodle != null) {
            paint.setShader(new BitmapShader(doodle.getDoodleBitmap(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        canvas.save();
        canvas.translate(location.x, location.y);
        switch (shape) {
            case LINE:
                canvas.drawLine(start.x, start.y, end.x, end.y, paint);
                break;
            case ARROW:
                canvas.drawLine(start.x, start.y, end.x, end.y, paint);
                double angle = Math.atan2(end.y - start.y, end.x - start.x);
                float head = size * 4;
                for (double side : new double[]{Math.PI * 5 / 6, -Math.PI * 5 / 6}) {
                    canvas.drawLine(end.x, end.y, end.x + (float) (head * Math.cos(angle + side)),
                            end.y + (float) (head * Math.sin(angle + side)), paint);
                }
                break;
            case HOLLOW_RECT:
                canvas.drawRect(Math.min(start.x, end.x), Math.min(start.y, end.y), Math.max(start.x, end.x), Math.max(start.y, end.y), paint);
                break;
            case HOLLOW_CIRCLE:
                canvas.drawOval(Math.min(start.x, end.x), Math.min(start.y, end.y), Math.max(start.x, end.x), Math.max(start.y, end.y), paint);
                break;
            default:
                canvas.drawPath(path, paint);
        }
        canvas.restore();
    }
}
