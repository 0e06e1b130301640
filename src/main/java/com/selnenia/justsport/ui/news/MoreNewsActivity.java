/*
 * Shows a paged news list for a tag that arrives as an intent extra. setupView binds a NewsAdapter
 * to the recycler and observes MoreNewsViewModel.mainData to replace the adapter's data. It then
 * loads page 1. A swipe reloads page 1, and load-more requests the page number the recycler
 * supplies. A row tap opens NewsDetailsActivity with the item's own parent category, and share
 * passes the item's share value to AppUtils.
 */
package com.selnenia.justsport.ui.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.welletra.happiestrecyclerview.RecyclerView;
import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseActivity;
import com.selnenia.justsport.ui.news.viewmodel.MoreNewsViewModel;
import com.selnenia.justsport.utils.AppUtils;

import app.recycler.base.SwipeListener;

public class MoreNewsActivity extends BaseActivity implements SwipeListener, ViewHolderInteraction<NewsModel> {
    /**
     * Written by newIntent and read by getArgTag.
     */
    public static final String ARG_TAG = "ARG_TAG";
    public MoreNewsViewModel moreNewsViewModel;
    @BindView(R.id.newsRv)
    public RecyclerView recyclerView;

    @Override
    public void setupView() {
        // The view model must exist before the observer and the getData calls below use it.
        moreNewsViewModel = getAndSetBaseViewModel(MoreNewsViewModel.class);

        recyclerView.setSwipeListener(this);
        recyclerView.setAdapter(new NewsAdapter(this, this, false));

        // The cast works because the adapter set just above is a NewsAdapter.
        moreNewsViewModel.mainData.observe(this, newsModels -> ((NewsAdapter) recyclerView.getAdapter()).setData(newsModels));

        moreNewsViewModel.getData(getArgTag(), 1);
    }

    public String getArgTag() {
        // Returns null when the activity was started without newIntent or without the extra.
        return getIntent().getStringExtra(ARG_TAG);
    }

    public static Intent newIntent(Activity context, String argTag) {
        Intent intent = new Intent(context, MoreNewsActivity.class);
        intent.putExtra(ARG_TAG, argTag);
        return intent;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_more_news;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSwipe() {
        // A swipe-to-refresh always starts over from page 1.
        moreNewsViewModel.getData(getArgTag(), 1);
    }

    @Override
    public void onSwipeConnectionError() {

    }

    @Override
    public void loadMore(int page) {
        moreNewsViewModel.getData(getArgTag(), page);
    }

    @Override
    public void onRowClicked(NewsModel object) {
        // The category label comes from the clicked item, whereas MoreNewsFragment passes its own
        // argument instead.
        startActivity(NewsDetailsActivity.newIntent(this, object.getGuid(), object.getParentCategoryName()));

    }

    @Override
    public void onEditClicked(NewsModel object) {

    }

    @Override
    public void onShareClicked(NewsModel object) {
        AppUtils.shareIntent(this, object.getShare());
    }

    @Override
    public void onMoreClicked(NewsModel object) {

    }
}
