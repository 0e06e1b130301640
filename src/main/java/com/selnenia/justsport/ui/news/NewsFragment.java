/*
 * Shows the news list for one category. newInstance stores the category, parceled, in the
 * arguments, and setupFragment obtains the NewsViewModel. onViewCreated installs a NewsAdapter,
 * observes the view model's main data to feed it, then requests the category's data by tag; a
 * swipe repeats that request. Row callbacks from the adapter open the details screen after logging
 * an analytics event, share the item's link, or push a MoreNewsFragment onto the back stack.
 */
package com.selnenia.justsport.ui.news;

import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.welletra.happiestrecyclerview.RecyclerView;
import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseFragment;
import com.selnenia.justsport.core.data.model.ui.news.CategoryUI;
import com.selnenia.justsport.ui.home.interfaces.FragmentToolbarListener;
import com.selnenia.justsport.ui.news.viewmodel.NewsViewModel;
import com.selnenia.justsport.utils.AnalyticsUtils;
import com.selnenia.justsport.utils.AppUtils;

import app.recycler.listener.SwipeListener;

import org.parceler.Parcels;

public class NewsFragment extends BaseFragment implements SwipeListener, ViewHolderInteraction<NewsModel> {

    /**
     * Bundle key under which newInstance stores the wrapped category and getCategory reads it
     * back.
     */
    public static final String ARG_CATEGORY = "ARG_CATEGORY";

    public NewsViewModel newsViewModel;

    /**
     * Set only by the two-argument constructor; the empty constructor leaves it null, and
     * onMoreClicked passes whatever it holds on to MoreNewsFragment.
     */
    public FragmentToolbarListener fragmentToolbarListener;

    @BindView(R.id.newsRv)
    public RecyclerView recyclerView;

    public NewsFragment() {
    }

    public NewsFragment(FragmentToolbarListener fragmentToolbarListener) {
        this.fragmentToolbarListener = fragmentToolbarListener;
    }

    /**
     * Rejects a null category, because getCategory and both data requests need its tag. Parceler
     * wraps the category so it can be stored in the Bundle.
     */
    public static NewsFragment newInstance(CategoryUI categoryUI, FragmentToolbarListener fragmentToolbarListener) {
        if (categoryUI == null) {
            throw new RuntimeException("NewsFragment : CategoryUI can't be null");
        }
        NewsFragment fragment = new NewsFragment(fragmentToolbarListener);
        Bundle args = new Bundle();
        Parcelable wrapped = Parcels.wrap(categoryUI);
        args.putParcelable(ARG_CATEGORY, wrapped);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Expects arguments set by newInstance; a fragment created without them has no arguments to
     * read here.
     */
    public CategoryUI getCategory() {
        Parcelable wrapped = getArguments().getParcelable(ARG_CATEGORY);
        return Parcels.unwrap(wrapped);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_news;
    }

    @Override
    public void setupFragment() {
        // onViewCreated and onSwipe both call into this field, so it has to be assigned before
        // either runs.
        newsViewModel = getAndSetBaseViewModel(NewsViewModel.class);
    }

    @Override
    public void loadMore(int startPosition) {

    }

    @Override
    public void onRowClicked(NewsModel item) {
        // The device's Android ID is read from secure settings and logged together with the item's
        // guid and title.
        String android_id = Settings.Secure.getString(getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        AnalyticsUtils.logEvent("NewsDetails", item.getGuid(), item.getTitle(), android_id);
        // The details screen is opened with just the guid and the parent category name, not with
        // the model itself.
        startActivity(NewsDetailsActivity.newIntent(
                getActivity(), item.getGuid(), item.getParentCategoryName()));
    }

    @Override
    public void onEditClicked(NewsModel item) {

    }

    @Override
    public void onShareClicked(NewsModel item) {
        String url = item.getShare();
        AppUtils.shareIntent(getActivity(), url);
    }

    @Override
    public void onMoreClicked(NewsModel item) {

        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The push and pop animations are the same pair, so going back slides the added fragment
        // out to the right, the way it came in.
        ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_right);
        // add, not replace, keeps this list in the container underneath the new fragment, and
        // addToBackStack lets Back remove the added one.
        ft.add(R.id.fragment_container, MoreNewsFragment.newInstance(item.getSection(), item.getCategoryName(), item.getParentCategoryName(), fragmentToolbarListener), null);
        ft.addToBackStack(null);
        ft.commit();

    }

    @Override
    public void onSwipe() {
        // Refresh asks for the same category again, and the result reaches the adapter through the
        // observer registered in onViewCreated.
        newsViewModel.getData(getCategory().getTag());
        setProgressBar(false);
    }

    @Override
    public void onSwipeConnectionError() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setSwipeListener(this);
        recyclerView.setAdapter(new NewsAdapter(getActivity(), this, true));
        // The fragment is the lifecycle owner, so updates stop with its lifecycle. Each emission
        // replaces the adapter's data, and the cast holds because the adapter was set just above.
        newsViewModel.mainData.observe(this, byCategoryUis -> {
            NewsAdapter adapter = (NewsAdapter) recyclerView.getAdapter();
            adapter.setData(byCategoryUis);
        });
        // Initial request for this category, delivered through the observer above.
        newsViewModel.getData(getCategory().getTag());

    }
}
