/*
 * Fragment form of the paged news list for a tag, with a title and a parent category stored in its
 * arguments. It loads and refreshes pages through MoreNewsViewModel in the same way as
 * MoreNewsActivity. It also reports its title to a FragmentToolbarListener on every resume and
 * tells that listener when it detaches. The listener comes from newInstance or, when none was
 * given, from a host activity that implements the interface.
 */
package com.selnenia.justsport.ui.news;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;

import com.welletra.happiestrecyclerview.RecyclerView;
import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseFragment;
import com.selnenia.justsport.ui.home.interfaces.FragmentToolbarListener;
import com.selnenia.justsport.ui.news.viewmodel.MoreNewsViewModel;
import com.selnenia.justsport.utils.AppUtils;

import app.recycler.base.SwipeListener;

public class MoreNewsFragment extends BaseFragment implements SwipeListener, ViewHolderInteraction<NewsModel> {

    @BindView(R.id.newsRv)
    public RecyclerView recyclerView;
    public MoreNewsViewModel moreNewsViewModel;
    /**
     * Argument keys written by newInstance and read by the getters below.
     */
    public static final String ARG_TAG = "ARG_TAG";
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_PARENT_CAT = "ARG_PARENT_CAT";
    /**
     * Required by onResume and onDetach, which call it without a null check.
     */
    public FragmentToolbarListener fragmentToolbarListener;

    /**
     * This constructor, which the system uses when it recreates the fragment, leaves
     * fragmentToolbarListener null; onAttach then takes the host activity as the listener.
     */
    public MoreNewsFragment() {

    }

    /**
     * The listener stored here lives only in this instance. A fragment that the system recreates
     * goes through the no-argument constructor and relies on onAttach instead.
     */
    public MoreNewsFragment(FragmentToolbarListener fragmentToolbarListener) {
        this.fragmentToolbarListener = fragmentToolbarListener;
    }

    public static MoreNewsFragment newInstance(String tag, String title, String parentCategory, FragmentToolbarListener fragmentToolbarListener) {
        // Only the title is checked; a null tag or parent category is stored as is.
        if (title == null) {
            throw new RuntimeException("NewsFragment : CategoryUI can't be null");
        }

        MoreNewsFragment fragment = new MoreNewsFragment(fragmentToolbarListener);
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TAG, tag);
        bundle.putString(ARG_TITLE, title);
        bundle.putString(ARG_PARENT_CAT, parentCategory);
        // The values are kept in arguments, which survive recreation, unlike the listener field.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragment() {
        moreNewsViewModel = getAndSetBaseViewModel(MoreNewsViewModel.class);

        recyclerView.setSwipeListener(this);
        recyclerView.setAdapter(new NewsAdapter(getActivity(), this, false));

        // The cast depends on the NewsAdapter set just above.
        moreNewsViewModel.mainData.observe(this, newsModels -> ((NewsAdapter) recyclerView.getAdapter()).setData(newsModels));

        moreNewsViewModel.getData(getArgTag(), 1);

    }

    public String getTitle() {
        // Each getter assumes the arguments were set, as newInstance does.
        return getArguments().getString(ARG_TITLE);
    }

    public String getParentCategory() {
        return getArguments().getString(ARG_PARENT_CAT);
    }

    public String getArgTag() {
        return getArguments().getString(ARG_TAG);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_more_news;
    }

    @Override
    public void onSwipe() {
        moreNewsViewModel.getData(getArgTag(), 1);
        // The progress bar is hidden right after the refresh request is started.
        setProgressBar(false);
    }

    @Override
    public void onSwipeConnectionError() {

    }

    @Override
    public void loadMore(int page) {
        moreNewsViewModel.getData(getArgTag(), page);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener given to the constructor takes priority. The host is adopted only when no
        // listener was given and the host implements the interface.
        if (fragmentToolbarListener == null && context instanceof FragmentToolbarListener)
            fragmentToolbarListener = (FragmentToolbarListener) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so the toolbar title is sent again each time the fragment
        // returns to the foreground.
        fragmentToolbarListener.onFragmentCreated(getTitle());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        fragmentToolbarListener.onFragmentDestroyed();
    }

    @Override
    public void onRowClicked(NewsModel object) {
        // Uses this fragment's parent-category argument for every row, not a value from the
        // clicked item.
        startActivity(NewsDetailsActivity.newIntent(getActivity(), object.getGuid(), getParentCategory()));
    }

    @Override
    public void onEditClicked(NewsModel object) {

    }

    @Override
    public void onShareClicked(NewsModel object) {
        AppUtils.shareIntent(getActivity(), object.getShare());
    }

    @Override
    public void onMoreClicked(NewsModel object) {

    }
}
