/*
 * Holds the selection as a sorted set of adapter positions. setSelected, toggleSelected,
 * selectRange, selectAll and clearSelected change the set, notify the changed rows and report the
 * new count to the listener, while onBindViewHolder mirrors membership into each row's activated
 * state. Positions are stored rather than items, so they do not move when the data changes.
 */
package com.obdania.baselibrary.dragselectrecyclerview;

import android.support.v7.widget.RecyclerView;

import java.util.TreeSet;

/**
 * Adapter base that keeps which positions are selected. Subclasses call
 * super.onBindViewHolder(holder, position) and style rows with isIndexSelected(position); every
 * change of the selection is reported to the SelectionListener with the new count.
 */
public abstract class DragSelectRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface SelectionListener {
        void onDragSelectionChanged(int count);
    }

    /**
     * TreeSet keeps positions unique and in ascending order, which getSelectedIndices returns as
     * is.
     */
    private final TreeSet<Integer> selectedIndices = new TreeSet<Integer>();
    private SelectionListener selectionListener;

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.itemView.setActivated(isIndexSelected(position));
    }

    public boolean isIndexSelected(int index) {
        return selectedIndices.contains(index);
    }

    public void setSelected(int index, boolean selected) {
        // Positions outside 0..getItemCount()-1 are ignored without any notification.
        if (index < 0 || index >= getItemCount()) {
            return;
        }
        // add and remove report whether the set changed, so re-selecting an already selected row
        // notifies nothing.
        boolean changed = selected ? selectedIndices.add(index) : selectedIndices.remove(index);
        if (changed) {
            notifyItemChanged(index);
            fireSelectionChanged();
        }
    }

    public void toggleSelected(int index) {
        setSelected(index, !isIndexSelected(index));
    }

    /**
     * Selects from..to (either order) and unselects the rest of min..max, the span a drag has
     * covered so far.
     */
    public void selectRange(int from, int to, int min, int max) {
        int low = Math.min(from, to);
        int high = Math.max(from, to);
        boolean changed = false;
        // Only min..max is walked, clipped to 0 and the item count. For example, from 5 to 3 with
        // span 3..8 selects 3..5 and unselects 6..8, notifying just the rows that flipped.
        for (int i = Math.max(0, min); i <= max && i < getItemCount(); i++) {
            boolean selected = i >= low && i <= high;
            if (selected ? selectedIndices.add(i) : selectedIndices.remove(i)) {
                notifyItemChanged(i);
                changed = true;
            }
        }
        if (changed) {
            fireSelectionChanged();
        }
    }

    public void selectAll() {
        for (int i = 0; i < getItemCount(); i++) {
            selectedIndices.add(i);
        }
        // Redraws every row and reports the count even when nothing was added.
        notifyDataSetChanged();
        fireSelectionChanged();
    }

    public void clearSelected() {
        selectedIndices.clear();
        notifyDataSetChanged();
        fireSelectionChanged();
    }

    public int getSelectedCount() {
        return selectedIndices.size();
    }

    /**
     * 选中的位置，从小到大
     */
    public Integer[] getSelectedIndices() {
        return selectedIndices.toArray(new Integer[selectedIndices.size()]);
    }

    private void fireSelectionChanged() {
        if (selectionListener != null) {
            selectionListener.onDragSelectionChanged(selectedIndices.size());
        }
    }
}
