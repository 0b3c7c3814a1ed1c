/*
 * Stand-in for me.dm7.barcodescanner.core.ViewFinderView (the dm7 barcode scanner is not served on
 * Maven Central). A plain overlay: a dimmed mask around a centred square box, the box border and a
 * laser line across its middle. Subclasses change the colours.
 */
package me.dm7.barcodescanner.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class ViewFinderView extends View implements IViewFinder {
    private final Paint mMaskPaint = new Paint();
    private final Paint mBorderPaint = new Paint();
    private final Paint mLaserPaint = new Paint();
    private Rect mFramingRect;

    public ViewFinderView(Context context) {
        super(context);
        mMaskPaint.setColor(0x60000000);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        mLaserPaint.setColor(Color.RED);
        mLaserPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
    }

    public void setLaserColor(int color) {
        mLaserPaint.setColor(color);
    }

    @Override
    public Rect getFramingRect() {
        return mFramingRect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A square of three quarters of the shorter side, centred.
        int side = Math.min(w, h) * 3 / 4;
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        mFramingRect = new Rect(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mFramingRect == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, mFramingRect.top, mMaskPaint);
        canvas.drawRect(0, mFramingRect.top, mFramingRect.left, mFramingRect.bottom, mMaskPaint);
        canvas.drawRect(mFramingRect.right, mFramingRect.top, width, mFramingRect.bottom, mMaskPaint);
        canvas.drawRect(0, mFramingRect.bottom, width, height, mMaskPaint);
        canvas.drawRect(mFramingRect, mBorderPaint);
        canvas.drawLine(mFramingRect.left, mFramingRect.centerY(), mFramingRect.right, mFramingRect.centerY(), mLaserPaint);
    }
}
