// Working replacement for MPAndroidChart's PieChart (3.0.x API) written from this app's calls: a view
// that draws the slices of its PieData as arcs proportional to the entry values, in the data set's
// colours, with entry labels and values, a legend, tap selection and drag rotation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;
import java.util.Locale;

/**
 * Slices start at the rotation angle (degrees clockwise from 3 o'clock) and go clockwise. Offsets,
 * slice space and selection shift are in dp, text sizes in sp. With the hole enabled its radius is
 * a percentage of the pie's. A tap (when highlight per tap is on) selects the slice under the finger
 * and tells the listener, a tap elsewhere or on the selected slice clears it; a drag turns the pie
 * when rotation is enabled. {@link #animateY} shows the chart at once (no animation is played); the
 * drag deceleration and the centre-text switch are accepted and not used (no centre text is set).
 * Without data (or with no entries) the no-data text is
 * shown.
 */
public class PieChart extends View {

    private PieData data;
    /**
     * The description is kept for the app to set but is never drawn in this stub, unlike
     * MPAndroidChart, which draws the description text at the bottom right of the chart.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private OnChartValueSelectedListener selectionListener;

    private boolean usePercentValues;
    private float dragDecelerationFrictionCoef = 0.9f;
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;
    private boolean drawHole = true;
    private float holeRadiusPercent = 50f;
    private boolean drawCenterText = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTap = true;
    private boolean drawEntryLabels = true;
    /**
     * This stub's default no-data text differs from MPAndroidChart's, which is "No chart data
     * available.".
     */
    private String noDataText = "暂无数据";
    private int highlightedIndex = -1;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint entryLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private float centerX;
    private float centerY;
    private float radius;

    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastTouchAngle;
    private boolean rotating;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        holePaint.setColor(Color.WHITE);
        entryLabelPaint.setColor(Color.WHITE);
        entryLabelPaint.setTextSize(sp(13f));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1f));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(sp(12f));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDragDecelerationFrictionCoef(float newValue) {
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, newValue));
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelPaint.setColor(color);
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelPaint.setTextSize(sp(size));
    }

    /** The same switch as {@link #setDrawEntryLabels(boolean)}: the later call decides. */
    public void setDrawSliceText(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void animateY(int durationMillis, Easing.EasingOption option) {
        invalidate();
    }

    public void setData(PieData data) {
        this.data = data;
        highlightedIndex = -1;
        invalidate();
    }

    /** Selects the slice of the first highlight's x; null or empty clears the selection. */
    public void highlightValues(Highlight[] highs) {
        highlightedIndex = highs == null || highs.length == 0 || highs[0] == null ? -1 : (int) highs[0].getX();
        invalidate();
    }

    private List<PieEntry> entries() {
        return data == null || data.getDataSet() == null ? null : data.getDataSet().getValues();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<PieEntry> entries = entries();
        if (entries == null || entries.isEmpty()) {
            if (noDataText != null && noDataText.length() > 0) {
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        PieDataSet set = data.getDataSet();
        float sum = data.getYValueSum();

        RectF content = viewPortHandler.getContentRect();
        content.set(getPaddingLeft() + dp(extraLeft), getPaddingTop() + dp(extraTop),
                getWidth() - getPaddingRight() - dp(extraRight), getHeight() - getPaddingBottom() - dp(extraBottom));
        if (legend.isEnabled() && !legend.isDrawInsideEnabled()) {
            content.right -= legendWidth(entries) + dp(8f);
        }
        boolean labelsOutside = drawEntryLabels && set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        boolean valuesOutside = set.isDrawValuesEnabled() && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float shift = dp(set.getSelectionShift());
        centerX = content.centerX();
        centerY = content.centerY();
        radius = Math.min(content.width(), content.height()) / 2f - shift;
        if (labelsOutside || valuesOutside) {
            radius = radius / (1f + set.getValueLinePart1Length()) * 0.9f;
        }
        if (radius <= 0 || sum <= 0) {
            return;
        }

        float space = entries.size() > 1 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getY()) / sum * 360f;
            if (sweep > 0) {
                float cx = centerX;
                float cy = centerY;
                if (i == highlightedIndex) {
                    double mid = Math.toRadians(angle + sweep / 2f);
                    cx += (float) Math.cos(mid) * shift;
                    cy += (float) Math.sin(mid) * shift;
                }
                oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
                slicePaint.setColor(set.getColor(i));
                float gap = sweep > space ? space : 0f;
                canvas.drawArc(oval, angle + gap / 2f, sweep - gap, true, slicePaint);
            }
            angle += sweep;
        }
        // Only the opaque hole is drawn: MPAndroidChart also draws a half-transparent circle
        // around the hole by default (a 55% radius), which this stub never draws.
        if (drawHole && holeRadiusPercent > 0) {
            canvas.drawCircle(centerX, centerY, radius * holeRadiusPercent / 100f, holePaint);
        }
        drawLabels(canvas, set, entries, sum, labelsOutside, valuesOutside);
        if (legend.isEnabled()) {
            drawLegend(canvas, set, entries);
        }
    }

    private void drawLabels(Canvas canvas, PieDataSet set, List<PieEntry> entries, float sum,
                            boolean labelsOutside, boolean valuesOutside) {
        boolean drawValues = set.isDrawValuesEnabled();
        if (!drawEntryLabels && !drawValues) {
            return;
        }
        valuePaint.setTextSize(sp(data.getValueTextSize()));
        valuePaint.setColor(data.getValueTextColor());
        linePaint.setColor(set.getValueLineColor());
        float insideRadius = drawHole ? radius * (1f + holeRadiusPercent / 100f) / 2f : radius * 0.6f;
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = Math.abs(entry.getY()) / sum * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (sweep <= 0) {
                continue;
            }
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            String label = drawEntryLabels ? entry.getLabel() : null;
            String value = drawValues ? formatValue(entry, sum) : null;

            if ((label != null && labelsOutside) || (value != null && valuesOutside)) {
                float r0 = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float r1 = radius * (1f + set.getValueLinePart1Length());
                float x1 = centerX + cos * r1;
                float y1 = centerY + sin * r1;
                boolean right = cos >= 0;
                float x2 = x1 + (right ? 1 : -1) * radius * set.getValueLinePart2Length();
                canvas.drawLine(centerX + cos * r0, centerY + sin * r0, x1, y1, linePaint);
                canvas.drawLine(x1, y1, x2, y1, linePaint);
                float tx = x2 + (right ? 1 : -1) * dp(4f);
                float ty = y1;
                if (label != null && labelsOutside) {
                    entryLabelPaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    canvas.drawText(label, tx, ty - dp(2f), entryLabelPaint);
                    ty += entryLabelPaint.getTextSize();
                    label = null;
                }
                if (value != null && valuesOutside) {
                    valuePaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    canvas.drawText(value, tx, ty, valuePaint);
                    value = null;
                }
            }
            float ix = centerX + cos * insideRadius;
            float iy = centerY + sin * insideRadius;
            if (label != null) {
                entryLabelPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(label, ix, iy, entryLabelPaint);
                iy += entryLabelPaint.getTextSize();
            }
            if (value != null) {
                valuePaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(value, ix, iy, valuePaint);
            }
        }
    }

    private String formatValue(PieEntry entry, float sum) {
        float value = usePercentValues ? Math.abs(entry.getY()) / sum * 100f : entry.getY();
        IValueFormatter formatter = data.getValueFormatter();
        if (formatter != null) {
            return formatter.getFormattedValue(value, entry, 0, viewPortHandler);
        }
        // With no formatter set, this stub gives one decimal and appends " %" to percent values;
        // MPAndroidChart's default formatter adds no percent sign, which the app only gets from a
        // formatter such as PercentFormatter.
        return String.format(Locale.US, "%.1f", value) + (usePercentValues ? " %" : "");
    }

    private float legendWidth(List<PieEntry> entries) {
        float width = 0;
        for (PieEntry e : entries) {
            if (e.getLabel() != null) {
                width = Math.max(width, textPaint.measureText(e.getLabel()));
            }
        }
        return width + dp(14f);
    }

    /** Top right, one slice a row: its colour and its label. */
    private void drawLegend(Canvas canvas, PieDataSet set, List<PieEntry> entries) {
        // This stub draws the legend top right in a column whatever the legend is set to, unlike
        // MPAndroidChart, whose default legend runs in a row along the bottom left.
        float right = getWidth() - getPaddingRight() - dp(4f);
        float left = right - legendWidth(entries);
        float y = getPaddingTop() + dp(4f);
        float box = dp(8f);
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < entries.size(); i++) {
            slicePaint.setColor(set.getColor(i));
            canvas.drawRect(left, y + dp(4f), left + box, y + dp(4f) + box, slicePaint);
            String label = entries.get(i).getLabel();
            if (label != null) {
                canvas.drawText(label, left + dp(14f), y + dp(12f), textPaint);
            }
            y += dp(18f);
        }
    }

    private float touchAngle(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (entries() == null || radius <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastTouchAngle = touchAngle(downX, downY);
                rotating = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!rotating && rotationEnabled
                        && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    rotating = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (rotating) {
                    float a = touchAngle(event.getX(), event.getY());
                    rotationAngle = (rotationAngle + a - lastTouchAngle + 360f) % 360f;
                    lastTouchAngle = a;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!rotating && highlightPerTap) {
                    tap(event.getX(), event.getY());
                }
                rotating = false;
                return true;
            default:
                rotating = false;
                return true;
        }
    }

    private void tap(float x, float y) {
        int index = sliceAt(x, y);
        if (index < 0 || index == highlightedIndex) {
            highlightedIndex = -1;
            invalidate();
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
            return;
        }
        highlightedIndex = index;
        invalidate();
        PieEntry entry = entries().get(index);
        if (selectionListener != null) {
            selectionListener.onValueSelected(entry, new Highlight(index, entry.getY(), 0));
        }
    }

    private int sliceAt(float x, float y) {
        double distance = Math.hypot(x - centerX, y - centerY);
        if (distance > radius || (drawHole && distance < radius * holeRadiusPercent / 100f)) {
            return -1;
        }
        float sum = data.getYValueSum();
        float angle = ((touchAngle(x, y) - rotationAngle) % 360f + 360f) % 360f;
        float start = 0;
        List<PieEntry> entries = entries();
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getY()) / sum * 360f;
            if (angle >= start && angle < start + sweep) {
                return i;
            }
            start += sweep;
        }
        return -1;
    }
}
