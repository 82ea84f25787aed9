/*
 * Turns a drag into a range selection. setDragSelectActive records the starting row as the anchor.
 * While the mode is active, dispatchTouchEvent maps each move to the row under the finger and asks
 * the DragSelectRecyclerViewAdapter to select from the anchor to that row. The mode needs that
 * adapter type and ends on ACTION_UP or ACTION_CANCEL; the selection itself stays in the adapter.
 */
package com.obdania.baselibrary.dragselectrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView whose rows can be selected by dragging: after setDragSelectActive(true, index)
 * (usually from a long press) moving the finger selects every row between that index and the
 * row under the finger, until the finger is lifted.
 */
public class DragSelectRecyclerView extends RecyclerView {

    private boolean dragSelectActive;
    private int initialSelection;
    private int lastDraggedIndex;
    /**
     * minReached and maxReached are the widest span the drag has touched, so rows left behind when
     * the finger turns back can be unselected.
     */
    private int minReached;
    private int maxReached;

    public DragSelectRecyclerView(Context context) {
        super(context);
    }

    public DragSelectRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragSelectRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDragSelectActive(boolean active, int initialSelection) {
        DragSelectRecyclerViewAdapter<?> adapter = getDragSelectAdapter();
        // A second start while a drag is already running is ignored, which keeps the first anchor.
        if (active && dragSelectActive) {
            return;
        }
        if (!active || adapter == null || initialSelection < 0) {
            dragSelectActive = false;
            return;
        }
        adapter.setSelected(initialSelection, true);
        this.dragSelectActive = true;
        this.initialSelection = initialSelection;
        this.lastDraggedIndex = initialSelection;
        this.minReached = initialSelection;
        this.maxReached = initialSelection;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        DragSelectRecyclerViewAdapter<?> adapter = getDragSelectAdapter();
        if (!dragSelectActive || adapter == null) {
            return super.dispatchTouchEvent(e);
        }
        // While the mode is active, every event is consumed and none reaches super, so the list
        // neither scrolls nor clicks during the drag.
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int index = getItemPosition(e);
                if (index != NO_POSITION && index != lastDraggedIndex) {
                    lastDraggedIndex = index;
                    minReached = Math.min(minReached, index);
                    maxReached = Math.max(maxReached, index);
                    // Example: with anchor 5, dragging to 8 selects 5..8. Turning back to 6 keeps
                    // min 5 and max 8, so 5..6 stay selected and 7..8 are unselected.
                    adapter.selectRange(initialSelection, index, minReached, maxReached);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragSelectActive = false;
                return true;
            default:
                return true;
        }
    }

    private int getItemPosition(MotionEvent e) {
        View child = findChildViewUnder(e.getX(), e.getY());
        // A finger between rows or outside all children gives NO_POSITION, and that move is
        // skipped.
        return child == null ? NO_POSITION : getChildAdapterPosition(child);
    }

    private DragSelectRecyclerViewAdapter<?> getDragSelectAdapter() {
        Adapter adapter = getAdapter();
        return adapter instanceof DragSelectRecyclerViewAdapter ? (DragSelectRecyclerViewAdapter<?>) adapter : null;
    }
}
