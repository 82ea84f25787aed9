// Working replacement for SwipeToLoadLayout written from this app's calls: a layout around the list
// with id "swipe_target" that starts a refresh on a pull down at the top and loading more on a pull
// up at the bottom, and shows a status strip while either runs.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * The list to pull is the child with id {@code swipe_target} of the app package (looked up by name),
 * else the first child. Every child fills the layout.
 * <p>
 * {@link #setRefreshing(boolean) setRefreshing(true)} calls the refresh listener's onRefresh() once
 * (not again while a refresh is running); setRefreshing(false) ends it. The same holds for
 * {@link #setLoadingMore(boolean)} and onLoadMore(). A pull is taken only while its direction is
 * enabled and neither a refresh nor loading more is running; it has to travel
 * {@value #TRIGGER_DP}dp (half the finger's travel) before it starts.
 */
public class SwipeToLoadLayout extends ViewGroup {

    private static final int TRIGGER_DP = 64;
    private static final int STRIP_DP = 40;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;

    private View target;
    private final int touchSlop;
    private final float density;
    private final Paint stripPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pullDirection;
    private float downY;
    private float pullOffset;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        density = context.getResources().getDisplayMetrics().density;
        stripPaint.setColor(Color.parseColor("#EEEEEE"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setWillNotDraw(false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enable) {
        refreshEnabled = enable;
    }

    public void setLoadMoreEnabled(boolean enable) {
        loadMoreEnabled = enable;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        invalidate();
        if (refreshing && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (this.loadingMore == loadingMore) {
            return;
        }
        this.loadingMore = loadingMore;
        invalidate();
        if (loadingMore && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findTarget();
    }

    private View findTarget() {
        if (target == null || target.getParent() != this) {
            target = null;
            int id = getResources().getIdentifier("swipe_target", "id", getContext().getPackageName());
            if (id != 0) {
                View v = findViewById(id);
                if (v != null && v.getParent() == this) {
                    target = v;
                }
            }
            if (target == null && getChildCount() > 0) {
                target = getChildAt(0);
            }
        }
        return target;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int ws = MeasureSpec.makeMeasureSpec(Math.max(0, w), MeasureSpec.EXACTLY);
        int hs = MeasureSpec.makeMeasureSpec(Math.max(0, h), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(ws, hs);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(getPaddingLeft(), getPaddingTop(),
                        getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullDirection = 0;
                pullOffset = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    pullDirection = pullDirectionFor(dy);
                }
                break;
            default:
                break;
        }
        return pullDirection != 0;
    }

    private int pullDirectionFor(float dy) {
        if (refreshing || loadingMore) {
            return 0;
        }
        View t = findTarget();
        if (dy > 0 && refreshEnabled && (t == null || !t.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < 0 && loadMoreEnabled && (t == null || !t.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touches on an empty area reach here; keep them so a pull can start from there.
                downY = ev.getY();
                pullDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (pullDirection == 0 && Math.abs(dy) > touchSlop) {
                    pullDirection = pullDirectionFor(dy);
                }
                if (pullDirection != 0) {
                    // Follows the finger at half speed, in the pull's direction only.
                    pullOffset = pullDirection > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2);
                    moveTarget(pullOffset);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean trigger = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(pullOffset) >= TRIGGER_DP * density;
                int direction = pullDirection;
                pullDirection = 0;
                pullOffset = 0;
                moveTarget(0);
                if (trigger && direction > 0) {
                    setRefreshing(true);
                } else if (trigger && direction < 0) {
                    setLoadingMore(true);
                }
                return true;
            }
            default:
                return true;
        }
    }

    private void moveTarget(float offset) {
        View t = findTarget();
        if (t != null) {
            t.setTranslationY(offset);
        }
        invalidate();
    }

    /**
     * This stub draws its own grey strip with fixed texts for pull and loading states, and lays
     * out every child to fill the layout. SwipeToLoadLayout itself draws no such strip: it shows
     * the app's own header and footer views (ids swipe_refresh_header and swipe_load_more_footer)
     * above and below the swipe_target list.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float strip = STRIP_DP * density;
        if (refreshing || pullDirection > 0) {
            String text = refreshing ? "正在刷新…"
                    : pullOffset >= TRIGGER_DP * density ? "松开刷新" : "下拉刷新";
            drawStrip(canvas, 0, refreshing ? strip : pullOffset, text);
        }
        if (loadingMore || pullDirection < 0) {
            String text = loadingMore ? "正在加载…"
                    : -pullOffset >= TRIGGER_DP * density ? "松开加载更多" : "上拉加载更多";
            float height = loadingMore ? strip : -pullOffset;
            drawStrip(canvas, getHeight() - height, getHeight(), text);
        }
    }

    private void drawStrip(Canvas canvas, float top, float bottom, String text) {
        canvas.drawRect(0, top, getWidth(), bottom, stripPaint);
        float baseline = (top + bottom) / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
    }
}
