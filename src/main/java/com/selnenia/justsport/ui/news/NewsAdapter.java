/*
 * Adapts a list of NewsModel to the base recycler adapter. Each item's getType value picks a
 * header, featured or news row, and every row is bound by passing its model and the interaction
 * callback to MainVH.setData. A loader footer comes from layout_loader. Section grouping is turned
 * on by a constructor flag and keys on each item's getSection value.
 */
package com.selnenia.justsport.ui.news;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selnenia.justsport.R;
import com.selnenia.justsport.ui.news.viewholder.FeaturedViewHolder;
import com.selnenia.justsport.ui.news.viewholder.FooterVeiwHolder;
import com.selnenia.justsport.ui.news.viewholder.MainVH;
import com.selnenia.justsport.ui.news.viewholder.NewsHeaderViewHolder;
import com.selnenia.justsport.ui.news.viewholder.NewsViewHolder;

import app.recycler.base.BaseRecyclerAdapter;
import app.recycler.BaseViewHolder;

public class NewsAdapter extends BaseRecyclerAdapter<MainVH, NewsModel> {
    /**
     * Type codes matched against NewsModel.getType(); type 0 selects the header row.
     */
    public static final int TYPE_FEATURED = 1;
    public static final int TYPE_NEWS = 2;
    public ViewHolderInteraction viewHolderInteraction;

    public boolean isSection = false;

    public NewsAdapter(Activity activity, ViewHolderInteraction viewHolderInteraction, boolean isSection) {
        super(activity);
        this.viewHolderInteraction = viewHolderInteraction;
        this.isSection = isSection;
    }

    @Override
    public int getItemType(int position) {
        // The value returned here becomes the viewType that onCreateViewHolders switches on.
        return getData().get(position).getType();
    }

    @Override
    public BaseViewHolder onCreateViewHolders(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new NewsHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_header, parent, false));
            case TYPE_FEATURED:
                return new FeaturedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_featured, parent, false));
            case TYPE_NEWS:
                return new NewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false));
        }
        // Any type other than 0, 1 or 2 yields no view holder.
        return null;
    }

    @Override
    public void onBindViewHolders(MainVH baseViewHolder, int position) {
        // Regular rows and header rows are bound the same way, from the model at the same
        // position.
        baseViewHolder.setData(getData().get(position), viewHolderInteraction);
    }

    @Override
    public void bindHeaderViewHolder(MainVH baseViewHolder, int position) {
        baseViewHolder.setData(getData().get(position), viewHolderInteraction);
    }



    @Override
    public boolean isSection() {
        // Comes from the constructor; both MoreNewsActivity and MoreNewsFragment pass false.
        return isSection;
    }

    @Override
    public boolean isStickyHeader() {
        return false;
    }

    @Override
    public int getOrientation() {
        return 1;
    }

    @Override
    public String getSectionCondition(int position) {
        // Items whose getSection values are equal share a section key.
        return getData().get(position).getSection();
    }

    @Override
    public MainVH getFooterHolder(ViewGroup parent) {
        // The footer uses the same MainVH base type as the rows.
        return new FooterVeiwHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loader, parent, false));
    }

    @Override
    public boolean attachAlwaysLastHeader() {
        return false;
    }

    @Override
    public void onViewDetachedFromWindow(MainVH holder) {

    }

    @Override
    public void onViewAttachedToWindow(MainVH holder) {

    }

    @Override
    public int getHeaderLayout() {
        return 0;
    }

    public int getSwipeLayoutResourceId(int position) {
        return 0;
    }
}
