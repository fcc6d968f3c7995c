// Stand-in for the ColorPickerView of the com.rarepebble:colorpicker library, which no registry
// here serves. Own code with only what the app uses (setColor, getColor, showAlpha): it shows the
// colour and strips for hue, saturation, value and (when shown) alpha; touching a strip sets that part.
package com.rarepebble.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Lays out a swatch row followed by the part strips, each row height plus gap tall, with the alpha
 * strip dropped when hidden. A touch picks its row from y and sets that part from the x fraction
 * across the padded width, clamped to 0..1 (hue scaled to 360, alpha to 255). Drawing paints each
 * strip as a horizontal gradient with a marker at the current value.
 */
public class ColorPickerView extends View {
    private static final int SWATCH = 0, HUE = 1, SATURATION = 2, VALUE = 3, ALPHA = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowPx;
    private final float gapPx;
    /** The colour as set or picked; hsv holds its parts so a grey keeps the hue it was given. */
    private int color = Color.WHITE;
    private final float[] hsv = new float[3];
    private boolean alphaShown = true;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        rowPx = 32 * density;
        gapPx = 8 * density;
        Color.colorToHSV(color, hsv);
    }

    public void setColor(int color) {
        this.color = color;
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    public int getColor() {
        return color;
    }

    public void showAlpha(boolean showAlpha) {
        alphaShown = showAlpha;
        requestLayout();
        invalidate();
    }

    private int rows() {
        return alphaShown ? 5 : 4;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (8 * rowPx) + getPaddingLeft() + getPaddingRight();
        int height = (int) (rows() * (rowPx + gapPx)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int row = (int) ((event.getY() - getPaddingTop()) / (rowPx + gapPx));
        if (row <= SWATCH || row >= rows()) {
            return super.onTouchEvent(event);
        }
        float left = getPaddingLeft();
        float fraction = Math.max(0, Math.min(1, (event.getX() - left) / (getWidth() - getPaddingRight() - left)));
        int alpha = Color.alpha(color);
        if (row == ALPHA) {
            alpha = Math.round(fraction * 255);
        } else {
            hsv[row - HUE] = row == HUE ? fraction * 360 : fraction;
        }
        color = Color.HSVToColor(alpha, hsv);
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        int opaque = Color.HSVToColor(hsv);
        for (int row = SWATCH; row < rows(); row++) {
            float top = getPaddingTop() + row * (rowPx + gapPx);
            int[] colors;
            float position;
            if (row == HUE) {
                colors = new int[7];
                for (int i = 0; i < 7; i++) {
                    colors[i] = Color.HSVToColor(new float[]{i * 60f, 1, 1});
                }
                position = hsv[0] / 360;
            } else if (row == SATURATION) {
                colors = new int[]{Color.HSVToColor(new float[]{hsv[0], 0, hsv[2]}), Color.HSVToColor(new float[]{hsv[0], 1, hsv[2]})};
                position = hsv[1];
            } else if (row == VALUE) {
                colors = new int[]{Color.BLACK, Color.HSVToColor(new float[]{hsv[0], hsv[1], 1})};
                position = hsv[2];
            } else if (row == ALPHA) {
                colors = new int[]{opaque & 0x00FFFFFF, opaque};
                position = Color.alpha(color) / 255f;
            } else {
                colors = new int[]{color, color};
                position = -1;
            }
            paint.setShader(new LinearGradient(left, 0, right, 0, colors, null, Shader.TileMode.CLAMP));
            canvas.drawRect(left, top, right, top + rowPx, paint);
            paint.setShader(null);
            if (position >= 0) {
                float x = left + position * (right - left);
                paint.setColor(Color.WHITE);
                canvas.drawRect(x - 3, top, x + 3, top + rowPx, paint);
                paint.setColor(Color.BLACK);
                canvas.drawRect(x - 1, top, x + 1, top + rowPx, paint);
            }
        }
    }
}
