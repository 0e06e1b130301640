/*
 * setData rebuilds a row index that maps each adapter position to a data position or, for a
 * header, to its bitwise complement; the view-type, create and bind methods decode that index and
 * hand subclasses data positions only. The footer has no entry in the index and sits at position
 * rows.size() while shown.
 */
package app.recycler.base;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.recycler.BaseViewHolder;

/**
 * A list of data rows, with a header row (view type 0) before each run of rows of one section when
 * isSection() is true, and a footer row while the next page loads.
 */
public abstract class BaseRecyclerAdapter<VH extends BaseViewHolder, T> extends RecyclerView.Adapter<VH> {
    /**
     * Headers report type 0 and the footer -1, so a data row whose getItemType is 0 reaches
     * onCreateViewHolders with the same type as a header.
     */
    private static final int TYPE_FOOTER = -1;

    public final Activity activity;
    private ArrayList<T> data = new ArrayList<>();
    /**
     * One entry a row: the data position, marked as a header by ~position.
     */
    private final ArrayList<Integer> rows = new ArrayList<>();
    private boolean footerShown;

    public BaseRecyclerAdapter(Activity activity) {
        this.activity = activity;
    }

    public abstract int getOrientation();

    public abstract int getItemType(int position);

    public abstract BaseViewHolder onCreateViewHolders(ViewGroup parent, int viewType);

    public abstract void onBindViewHolders(VH holder, int position);

    public abstract void bindHeaderViewHolder(VH holder, int position);

    public abstract VH getFooterHolder(ViewGroup parent);

    public abstract int getHeaderLayout();

    public abstract boolean isStickyHeader();

    public abstract boolean isSection();

    public abstract String getSectionCondition(int position);

    public abstract boolean attachAlwaysLastHeader();

    public ArrayList<T> getData() {
        return data;
    }

    public void setData(ArrayList<T> data) {
        // The list is kept by reference; changes made to it later are not indexed until setData
        // runs again.
        this.data = data == null ? new ArrayList<>() : data;
        footerShown = false;
        rows.clear();
        for (int i = 0; i < this.data.size(); i++) {
            // A header precedes row 0 and each row whose condition differs from the previous one.
            // Conditions A, A, B give rows [~0, 0, 1, ~2, 2], that is [-1, 0, 1, -3, 2]. A null
            // condition becomes "null", which never equals a previous null, so consecutive null
            // rows each get a header.
            if (isSection() && (i == 0 || !String.valueOf(getSectionCondition(i)).equals(getSectionCondition(i - 1)))) {
                rows.add(~i);
            }
            rows.add(i);
        }
        notifyDataSetChanged();
    }

    public void setFooterShown(boolean shown) {
        if (footerShown != shown) {
            footerShown = shown;
            if (shown) {
                // The footer always occupies the position just past the last indexed row.
                notifyItemInserted(rows.size());
            } else {
                notifyItemRemoved(rows.size());
            }
        }
    }

    @Override
    public int getItemCount() {
        return rows.size() + (footerShown ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == rows.size()) {
            return TYPE_FOOTER;
        }
        int row = rows.get(position);
        // Headers are negative, since ~i is below zero for every i from 0 up.
        return row < 0 ? 0 : getItemType(row);
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_FOOTER ? getFooterHolder(parent) : (VH) onCreateViewHolders(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (position == rows.size()) {
            // The footer row is not bound; its holder comes ready from getFooterHolder.
            return;
        }
        int row = rows.get(position);
        if (row < 0) {
            // Complementing again recovers the data position: -3 gives 2.
            bindHeaderViewHolder(holder, ~row);
        } else {
            onBindViewHolders(holder, row);
        }
    }
}
