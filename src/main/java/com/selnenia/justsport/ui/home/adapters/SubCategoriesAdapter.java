/*
 * Lists the child categories inside an expanded drawer row. Each row shows the category name, laid
 * out left to right or right to left by its first character. A tap records the tapped row in
 * position and passes that category to mListener, which is the callback CategoriesAdapter hands to
 * each child adapter. A footer holder with a loader layout is supplied in the same way as in the
 * parent adapter.
 */
package com.selnenia.justsport.ui.home.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welletra.happiestrecyclerview.RecyclerView;
import com.selnenia.justsport.R;
import com.selnenia.justsport.core.data.model.ui.news.CategoryUI;
import com.selnenia.justsport.core.interfaces.Callback;
import com.selnenia.justsport.ui.news.viewholder.FooterVeiwHolder;

import app.recycler.base.BaseRecyclerAdapter;
import app.recycler.BaseViewHolder;

public class SubCategoriesAdapter extends BaseRecyclerAdapter<BaseViewHolder, CategoryUI> {


    public Boolean nightMode;
    public Activity activity;
    /**
     * Bound position of the row last tapped, -1 until the first tap.
     */
    public int position = -1;
    /**
     * Receives the tapped child category; it is called without a null check, so a callback must be
     * passed in.
     */
    public Callback<CategoryUI> mListener;

    public SubCategoriesAdapter(Activity activity, RecyclerView rvCategories, Callback<CategoryUI> myViewHolderBack) {
        super(activity);
        this.activity = activity;
        this.mListener = myViewHolderBack;
    }


    @Override
    public int getOrientation() {
        return 1;
    }

    @Override
    public int getItemType(int position) {
        return 1;
    }

    @Override
    public void bindHeaderViewHolder(BaseViewHolder baseViewHolder, int position) {

    }


    public class MyViewHolder extends BaseViewHolder {
        public TextView menuSubItemTitle;
        public ImageView menuSubItemIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            menuSubItemTitle = itemView.findViewById(R.id.menuSubItemTitle);
            menuSubItemIcon = itemView.findViewById(R.id.menuSubItemIcon);

        }
    }

    @Override
    public void onBindViewHolders(BaseViewHolder baseViewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) baseViewHolder;
        CategoryUI categoryUI = (CategoryUI) getData().get(position);
        // Names starting with a Latin letter are laid out left to right
        if (categoryUI.getName().matches("[A-Za-z].*"))
            holder.menuSubItemTitle.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        else
            holder.menuSubItemTitle.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        holder.menuSubItemTitle.setText(categoryUI.getName());

        // The listener is replaced on each bind. position stores the index captured at bind time,
        // while the category passed on is read at the holder's current adapter position, so the
        // two can differ if rows move after binding.
        holder.itemView.setOnClickListener(v -> {
            this.position = position;
            mListener.onResult(getData().get(holder.getAdapterPosition()));

        });
    }

    @Override
    public BaseViewHolder onCreateViewHolders(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every row uses custom_menu_sub_item, since all rows report the same item type.
        View view = inflater.inflate(R.layout.custom_menu_sub_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public BaseViewHolder getFooterHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new FooterVeiwHolder(inflater.inflate(R.layout.layout_loader, parent, false));
    }

    @Override
    public int getHeaderLayout() {
        return 0;
    }

    @Override
    public boolean isStickyHeader() {
        return false;
    }

    public int getSwipeLayoutResourceId(int position) {
        return 0;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    @Override
    public String getSectionCondition(int position) {
        return null;
    }

    @Override
    public boolean attachAlwaysLastHeader() {
        return false;
    }
}
