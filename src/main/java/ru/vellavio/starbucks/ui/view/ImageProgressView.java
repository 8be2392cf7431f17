/*
 * Draws a circular progress indicator: a thin full ring as the track, a thicker arc over it that
 * grows clockwise from the top in proportion to currentValue/maxValue, and an optional bitmap
 * scaled inside the rings. init reads sizes, colours, the image and starting values from XML
 * attributes and builds the paints. onSizeChanged fits the ring and image rectangles to the view
 * size. The setters recompute the sweep angle that onDraw reads.
 */
package ru.vellavio.starbucks.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import ru.vellavio.starbucks.R;

public class ImageProgressView extends View {
    private RectF circleRect;
    private Paint firstCirclePaint;
    private Paint secondCirclePaint;
    private int firstCircleStrokeWidth = 3;
    private int secondCircleStrokeWidth = 6;
    private int firstCircleColor;
    private int secondCircleColor;
    private float position;
    private Bitmap bitmap;
    private int imagePadding = 10;
    private int circlePadding = 10;
    private Paint imagePaint;
    private RectF imageRect;
    private int imageRes = -1;
    private float maxValue = 10;
    private float currentValue = 0;

    public ImageProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        // Converts the ratio to degrees by way of a percentage: currentValue 5 with maxValue 10
        // gives 500 / 10 = 50, then / 100 = 0.5, then * 360 = 180, which is half a ring.
        position = currentValue * 100 / maxValue / 100 * 360;
        postInvalidate();
    }

    public void setValue(int value) {
        // A value at or above maxValue is stored as maxValue, truncated to a whole number.
        currentValue = value >= maxValue ? (int) maxValue : value;
        position = value * 100 / maxValue / 100 * 360;
        postInvalidate();
    }

    private void init(Context context, AttributeSet attrs) {
        // The indices below are positions in the ImageProgressView styleable array, not
        // attribute ids.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageProgressView);
        firstCircleStrokeWidth = a.getDimensionPixelOffset(R.styleable.ImageProgressView_firstCircleStrokeWidth, 3);
        secondCircleStrokeWidth = a.getDimensionPixelOffset(R.styleable.ImageProgressView_secondCircleStrokeWidth, 6);
        firstCircleColor = a.getColor(R.styleable.ImageProgressView_firstCircleColor, Color.parseColor("#ADBABABA"));
        secondCircleColor = a.getColor(R.styleable.ImageProgressView_secondCircleColor, Color.WHITE);
        circlePadding = a.getDimensionPixelOffset(R.styleable.ImageProgressView_circlePadding, 10);
        imagePadding = a.getDimensionPixelOffset(R.styleable.ImageProgressView_imagePadding, 10);
        // -1 marks that no image attribute was given, so bitmap stays null and onDraw draws only
        // the rings.
        imageRes = a.getResourceId(R.styleable.ImageProgressView_image, -1);
        if (imageRes != -1)
            bitmap = BitmapFactory.decodeResource(getResources(), imageRes);
        firstCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        firstCirclePaint.setColor(firstCircleColor);
        firstCirclePaint.setStrokeWidth(firstCircleStrokeWidth);
        firstCirclePaint.setStyle(Paint.Style.STROKE);
        secondCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondCirclePaint.setColor(secondCircleColor);
        secondCirclePaint.setStyle(Paint.Style.STROKE);
        secondCirclePaint.setStrokeWidth(secondCircleStrokeWidth);
        circleRect = new RectF();
        imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        imagePaint.setFilterBitmap(true);
        imageRect = new RectF();
        maxValue = a.getInteger(R.styleable.ImageProgressView_maxValue, 10);
        currentValue = a.getInteger(R.styleable.ImageProgressView_currentValue, 0);
        // Same clamp as in setValue, so a currentValue set in XML above maxValue shows a full
        // ring.
        currentValue = currentValue >= maxValue ? (int) maxValue : currentValue;
        position = (currentValue * 100) / maxValue / 100 * 360;
        // recycle releases the TypedArray, so every attribute read must come before this call.
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each stroke is centred on the rectangle's edge, so half of it lies outside this
        // rectangle; a circlePadding smaller than half the stroke width cuts off the outer edge of
        // the ring.
        circleRect.set(circlePadding, circlePadding, w - circlePadding, h - circlePadding);
        // The image is inset by its own padding plus both stroke widths. With the defaults that is
        // 10 + 3 + 6 = 19, so a view 100 px wide places the image from x 19 to 81.
        imageRect.set(imagePadding + firstCircleStrokeWidth + secondCircleStrokeWidth,
                imagePadding + firstCircleStrokeWidth + secondCircleStrokeWidth,
                w - (imagePadding + firstCircleStrokeWidth + secondCircleStrokeWidth),
                h - (imagePadding + firstCircleStrokeWidth + secondCircleStrokeWidth));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The full track is drawn first so the progress arc paints over it.
        canvas.drawArc(circleRect, 0, 360, false, firstCirclePaint);
        // Angle 0 points right on the canvas, so a start of 270 is the top and the arc sweeps
        // clockwise from there.
        canvas.drawArc(circleRect, 270, position, false, secondCirclePaint);
        if (bitmap != null) {
            // A null source rectangle draws the whole bitmap, stretched to fill imageRect whatever
            // its aspect ratio.
            canvas.drawBitmap(bitmap, null, imageRect, imagePaint);
        }
    }
}
