/* Stand-in for the image-edit library (not served by any registry). */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Draws the finger's strokes onto its own layer, paintBit; the eraser clears them. */
public class CustomPaintView extends View {
    private final Paint paint = stroke();
    private final Paint eraser = stroke();
    private boolean eraserOn;
    private Bitmap paintBit;
    private Canvas paintCanvas;
    private float lastX, lastY;

    public CustomPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(10);
        eraser.setStrokeWidth(10);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    private static Paint stroke() {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeJoin(Paint.Join.ROUND);
        return p;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setPaintWidth(float width) {
        paint.setStrokeWidth(width);
    }

    public float getPaintWidth() {
        return paint.getStrokeWidth();
    }

    public void setEraserWidth(float width) {
        eraser.setStrokeWidth(width);
    }

    public float getEraserWidth() {
        return eraser.getStrokeWidth();
    }

    public void setEraser(boolean on) {
        eraserOn = on;
    }

    /** Whether the eraser is on. */
    public boolean c() {
        return eraserOn;
    }

    /** Empties the paint layer. */
    public void d() {
        if (paintBit != null) {
            paintBit.eraseColor(Color.TRANSPARENT);
        }
    }

    public Bitmap getPaintBit() {
        return paintBit;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (paintBit == null) {
            paintBit = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            paintCanvas = new Canvas(paintBit);
        }
        float x = event.getX(), y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        }
        paintCanvas.drawLine(lastX, lastY, x, y, eraserOn ? eraser : paint);
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paintBit != null) {
            canvas.drawBitmap(paintBit, 0, 0, null);
        }
    }
}
