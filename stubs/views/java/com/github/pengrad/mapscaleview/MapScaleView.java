// Stand-in for the MapScaleView of the com.github.pengrad:mapscaleview library, which no registry
// here serves. Own code with only what the app uses (inflation from a layout and update(zoom,
// latitude)): it draws a scale bar of a round distance for the map's Web-Mercator scale.
package com.github.pengrad.mapscaleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.math.BigDecimal;

public class MapScaleView extends View {
    private static final double EARTH_CIRCUMFERENCE_M = 40075016.686;
    private static final float MAX_BAR_DP = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float barPx;
    private String label = "";

    /**
     * Apart from passing them on to View, this stub ignores the layout attributes, whereas the
     * library's view also reads its own scale attributes, such as colour and maximum width.
     */
    public MapScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(2 * density);
        paint.setTextSize(12 * density);
    }

    /**
     * zoom is the map camera's zoom (the world is 256 dp wide at zoom 0), latitude the camera
     * target's in degrees. Picks the longest 1, 2 or 5 times a power of ten metres that fits the bar.
     */
    public void update(float zoom, double latitude) {
        double metresPerPx = EARTH_CIRCUMFERENCE_M * Math.cos(Math.toRadians(latitude))
                / (256 * Math.pow(2, zoom) * density);
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        float maxPx = available > 0 ? Math.min(available, MAX_BAR_DP * density) : MAX_BAR_DP * density;
        double maxMetres = metresPerPx * maxPx;
        double step = Math.pow(10, Math.floor(Math.log10(maxMetres)));
        double metres = maxMetres >= 5 * step ? 5 * step : maxMetres >= 2 * step ? 2 * step : step;
        barPx = (float) (metres / metresPerPx);
        // Only a metric label and bar are drawn, whereas the library draws metres and miles by
        // default.
        label = metres >= 1000 ? number(metres / 1000) + " km" : number(metres) + " m";
        invalidate();
    }

    private static String number(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (MAX_BAR_DP * density) + getPaddingLeft() + getPaddingRight();
        int height = (int) (paint.getTextSize() + 8 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float baseline = getPaddingTop() + paint.getTextSize();
        float bar = baseline + 5 * density;
        canvas.drawText(label, left + 4 * density, baseline, paint);
        canvas.drawLine(left, bar, left + barPx, bar, paint);
        canvas.drawLine(left, bar - 5 * density, left, bar, paint);
        canvas.drawLine(left + barPx, bar - 5 * density, left + barPx, bar, paint);
    }
}
