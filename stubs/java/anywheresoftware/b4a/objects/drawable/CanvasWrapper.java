package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A runtime's Canvas: draws on a bitmap that is the view's background. Text
 * sizes are scaled by the display density.
 */
public class CanvasWrapper {
    /** Read through reflection as "canvas". */
    public Canvas canvas;
    private View view;
    private float density;

    public void Initialize(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        if (w == 0) {
            w = v.getLayoutParams().width;
            h = v.getLayoutParams().height;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        view = v;
        density = v.getContext().getResources().getDisplayMetrics().density;
        v.setBackground(new BitmapDrawable(v.getContext().getResources(), bitmap));
    }

    private static Paint paint(int color, boolean filled, float strokeWidth) {
        Paint p = new Paint();
        p.setColor(color);
        p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        return p;
    }

    /**
     * Each Draw method here invalidates the view itself, unlike B4A's Canvas, where the caller
     * must call Invalidate on the target view.
     */
    public void DrawColor(int color) {
        canvas.drawColor(color);
        view.invalidate();
    }

    public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
        canvas.drawRect(rect, paint(color, filled, strokeWidth));
        view.invalidate();
    }

    public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
        canvas.drawCircle(x, y, radius, paint(color, filled, strokeWidth));
        view.invalidate();
    }

    public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
        canvas.drawLine(x1, y1, x2, y2, paint(color, false, strokeWidth));
        view.invalidate();
    }

    public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float textSize, int color, Paint.Align align) {
        Paint p = paint(color, true, 0);
        p.setTypeface(typeface);
        p.setTextSize(textSize * density);
        p.setTextAlign(align);
        canvas.drawText(text, x, y, p);
        view.invalidate();
    }

    public float MeasureStringHeight(String text, Typeface typeface, float textSize) {
        Paint p = new Paint();
        p.setTypeface(typeface);
        p.setTextSize(textSize * density);
        Rect bounds = new Rect();
        p.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    /** Later drawing is confined to path until RemoveClip. */
    public void ClipPath(Path path) {
        canvas.save();
        canvas.clipPath(path);
    }

    public void RemoveClip() {
        canvas.restoreToCount(1);
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }

    public static class PathWrapper extends AbsObjectWrapper<Path> {
        /** Starts the path at (x, y). */
        public void Initialize(float x, float y) {
            Path p = new Path();
            p.moveTo(x, y);
            setObject(p);
        }

        public void LineTo(float x, float y) {
            getObject().lineTo(x, y);
        }
    }

    /** Filled by Common.LoadBitmap. */
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }
}
