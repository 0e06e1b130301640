/*
 * Builds the rows of the category drawer. Each row shows a category's name and thumbnail and holds
 * a nested SubCategoriesAdapter for its children, and rows without children are hidden. At most
 * one row is shown expanded: position records which row it is, and tempMyViewHolder records the
 * holder last toggled. A tap on a header toggles its row and collapses the other open row, and a
 * tap on the row view reports the adapter position to mListener. Binding restores each recycled
 * holder to its own expanded or collapsed state.
 */
package com.selnenia.justsport.ui.home.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welletra.happiestrecyclerview.RecyclerView;
import com.selnenia.justsport.ApplicationContext;
import com.selnenia.justsport.R;
import com.selnenia.justsport.core.data.model.ui.news.CategoryUI;
import com.selnenia.justsport.core.interfaces.Callback;
import com.selnenia.justsport.interfaces.OndrawerInteraction;
import com.selnenia.justsport.ui.news.viewholder.FooterVeiwHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import app.recycler.base.BaseRecyclerAdapter;
import app.recycler.BaseViewHolder;

import net.cachapa.expandablelayout.ExpandableLayout;

public class CategoriesAdapter extends BaseRecyclerAdapter<BaseViewHolder, CategoryUI> {

    public Activity activity;
    /**
     * Given to every nested SubCategoriesAdapter built during binding; adapters built before a
     * change keep the old callback.
     */
    public Callback<CategoryUI> menuItemCallback;
    public Boolean nightMode;
    /**
     * Row clicks call this listener directly, so it has to be set before the list can be tapped.
     */
    public OndrawerInteraction mListener;
    /**
     * Position of the expanded row, or -1 when none is expanded.
     */
    public int position = -1;
    /**
     * Holder of the row last tapped, kept so that opening another row can first collapse this one.
     */
    public MyViewHolder tempMyViewHolder;


    public void setOnDrawerItemClickListener(OndrawerInteraction listener) {
        mListener = listener;
    }

    public CategoriesAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }


    @Override
    public int getOrientation() {
        return 1;
    }

    @Override
    public int getItemType(int position) {
        // Every row has the same type, so onCreateViewHolders always inflates custom_menu_item.
        return 1;
    }

    @Override
    public void bindHeaderViewHolder(BaseViewHolder baseViewHolder, int position) {

    }


    @Override
    public void onBindViewHolders(BaseViewHolder baseViewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) baseViewHolder;
        CategoryUI category = getData().get(position);
        holder.menuItemTitle.setText(category.getName());
        holder.menuSubItemIcon.setImageURI(category.getThumbnail());
        // A category with an empty child list hides its whole row. getChildren must not return
        // null.
        if (category.getChildren().size() == 0) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            // A fresh child adapter is made on every bind, so children reflect the category now
            // bound to this holder.
            SubCategoriesAdapter menuItemsAdapter = new SubCategoriesAdapter(activity, holder.RV_menuItemCategories, menuItemCallback);
            holder.RV_menuItemCategories.setAdapter(menuItemsAdapter);
            menuItemsAdapter.setData(category.getChildren());
            holder.setArrowVisibility(true);
            // Called on every bind: it reloads both animations and replaces the header click
            // listener.
            holder.setExpandable();
            // A recycled holder may still show the state of the row it held before: this row's
            // own state is put back, expanded and red2 only for the expanded row.
            boolean expanded = position == this.position;
            // The holder is changed only when its state differs from the wanted one. Example:
            // position is 3. Binding row 3 into a collapsed holder expands it and colours it red2.
            // Binding row 5 into a holder still expanded from earlier collapses it and colours it
            // white. When the states already match, colours and animation are left as they are.
            if (expanded != holder.exlCategories.isExpanded()) {
                int color = ApplicationContext.getContext().getResources().getColor(expanded ? R.color.red2 : R.color.white);
                if (expanded)
                    holder.exlCategories.expand();
                else
                    holder.exlCategories.collapse();
                holder.menuItemIcon.startAnimation(expanded ? holder.expandAnimation : holder.collapseAnimation);
                holder.menuItemTitle.setTextColor(color);
                holder.menuItemIcon.setColorFilter(color);
                holder.menuSubItemIcon.setColorFilter(color);
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolders(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.custom_menu_item, parent, false);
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

    public void setMenuItemCallback(Callback<CategoryUI> menuItemCallback) {
        this.menuItemCallback = menuItemCallback;
    }

    public class MyViewHolder extends BaseViewHolder {
        public TextView menuItemTitle;
        public ImageView menuItemIcon;
        public RecyclerView RV_menuItemCategories;
        public RelativeLayout rlCategoryMenu;
        public ExpandableLayout exlCategories;
        public SimpleDraweeView menuSubItemIcon;
        public Animation expandAnimation, collapseAnimation;


        public MyViewHolder(View itemView) {
            super(itemView);
            menuItemTitle = itemView.findViewById(R.id.menuItemTitle);
            menuItemIcon = itemView.findViewById(R.id.menuItemIcon);
            RV_menuItemCategories = itemView.findViewById(R.id.RV_menuItemCategories);
            rlCategoryMenu = itemView.findViewById(R.id.rlCategoryMenu);
            exlCategories = itemView.findViewById(R.id.exlCategories);
            menuSubItemIcon = itemView.findViewById(R.id.menuSubItemIcon);
            itemView.setOnClickListener((view) -> mListener.onItemSelected(view, getAdapterPosition()));
        }

        public void setArrowVisibility(boolean isEnabled) {
            menuItemIcon.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        }

        public void setExpandable() {
            expandAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotation_expand);
            collapseAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotation_collapse);
            rlCategoryMenu.setOnClickListener(v -> {
                // Collapse the previously opened category before toggling this one
                MyViewHolder holder = (MyViewHolder) tempMyViewHolder;
                if (holder != null) {
                    // The earlier row is collapsed only if it is a different holder and still
                    // open; a second tap on the same row is handled by the toggle below.
                    if (holder != this && holder.exlCategories.isExpanded()) {
                        tempMyViewHolder.menuItemTitle.setTextColor(ApplicationContext.getContext().getResources().getColor(R.color.white));
                        tempMyViewHolder.exlCategories.collapse();
                        tempMyViewHolder.menuItemIcon.startAnimation(tempMyViewHolder.collapseAnimation);
                        tempMyViewHolder.menuItemIcon.setColorFilter(ApplicationContext.getContext().getResources().getColor(R.color.white));
                        tempMyViewHolder.menuSubItemIcon.setColorFilter(ApplicationContext.getContext().getResources().getColor(R.color.white));

                    }
                }
                // This holder is recorded even when it is being collapsed, so the next tap
                // compares against it.
                tempMyViewHolder = (MyViewHolder) this;
                // Computed from the state before toggling. Tapping open row 2 sets position to -1,
                // and tapping closed row 4 sets it to 4, matching what bind later restores.
                CategoriesAdapter.this.position = exlCategories.isExpanded() ? -1 : getAdapterPosition();
                if (exlCategories.isExpanded()) {
                    menuItemTitle.setTextColor(ApplicationContext.getContext().getResources().getColor(R.color.white));
                    exlCategories.collapse();
                    menuItemIcon.startAnimation(collapseAnimation);
                    menuItemIcon.setColorFilter(ApplicationContext.getContext().getResources().getColor(R.color.white));
                    menuSubItemIcon.setColorFilter(ApplicationContext.getContext().getResources().getColor(R.color.white));

                } else {
                    exlCategories.expand();
                    menuItemTitle.setTextColor(ApplicationContext.getContext().getResources().getColor(R.color.red2));
                    menuItemIcon.startAnimation(expandAnimation);
                    menuItemIcon.setColorFilter(ApplicationContext.getContext().getResources().getColor(R.color.red2));
                    menuSubItemIcon.setColorFilter(ApplicationContext.getContext().getResources().getColor(R.color.red2));
                }
            });

        }
    }
}
