/*
 * Wraps an RtlViewPager in a RelativeLayout and passes its page events on to the hosting context.
 * Construction inflates the pager layout into this view and keeps the context as the listener if
 * it implements CustomViewPagerInteraction. Callers then call initialize(Activity,
 * FragmentManager) to create the adapter and add pages with addFragment. They then call
 * notifyDataSetChanged to attach the adapter, select page 0 and register the forwarding listeners.
 * The pager, adapter and listener are shared public fields, so calling addFragment before
 * initialize fails on a null adapter.
 */
package com.selnenia.justsport.utils.views.CustomViewpager;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnenia.justsport.R;

public class CustomViewPager extends RelativeLayout {
    /**
     * Filled by the generated binding during construction and null until then; a layout without
     * this id makes construction throw.
     */
    @BindView(R.id.rltViewPager)
    public RtlViewPager rltViewPager;
    /**
     * Created by setupViewPager and replaced on each initialize(Activity, FragmentManager) call;
     * it is null before the first call, so addFragment and getCurrenFragment need that call first.
     */
    public FragmentPageAdapter adapter;
    public Activity mActivity;
    public FragmentManager mFragmentManager;
    public MenuItem prevMenuItem;
    /**
     * SCROLL_STATE_IDLE is the androidx pager's constant 0, reached through the local ViewPager
     * subclass; setupViewPager overwrites both fields with the values it is given.
     */
    public int tabGravity = ViewPager.SCROLL_STATE_IDLE;
    public int OverScrollMode = ViewPager.SCROLL_STATE_IDLE;

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        if (color == Color.BLACK) {
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{

                            new int[]{-android.R.attr.state_checked}, // unchecked
                            new int[]{android.R.attr.state_checked}  // checked

                    },
                    new int[]{
                            Color.WHITE,
                            Color.parseColor("#E81820")
                    }
            );
            ColorStateList colorStateListUnderline = new ColorStateList(
                    new int[][]{
                            new int[]{-android.R.attr.state_checked}, // unchecked
                            new int[]{android.R.attr.state_checked},  // checked

                    },
                    new int[]{
                            Color.WHITE,
                            Color.parseColor("#E81820")
                    }
            );


        } else {
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{

                            new int[]{-android.R.attr.state_checked}, // unchecked
                            new int[]{android.R.attr.state_checked}  // checked

                    },
                    new int[]{
                            Color.BLACK,
                            Color.parseColor("#E81820")
                    }
            );
            ColorStateList colorStateListUnderline = new ColorStateList(
                    new int[][]{
                            new int[]{-android.R.attr.state_checked}, // unchecked
                            new int[]{android.R.attr.state_checked},  // checked

                    },
                    new int[]{
                            Color.BLACK,
                            Color.parseColor("#E81820")
                    }
            );


        }
    }
    /**
     * Set only from the constructor's context; it stays null when the context does not implement
     * the interface, and page events are then dropped.
     */
    public CustomViewPagerInteraction viewPagerInteraction;
    public CustomViewPager(Context context) {
        super(context);
        initialize(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);

    }

    public CustomViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    private void initialize(Context context) {
        if (context instanceof CustomViewPagerInteraction) {
            this.viewPagerInteraction = (CustomViewPagerInteraction) context;
        }
        // During construction the view has no parent, so getRootView() returns this view and the
        // layout is inflated and attached here; binding then looks up rltViewPager within it.
        ButterKnife.bind(this, RelativeLayout.inflate(context, R.layout.view_pager, (ViewGroup) this.getRootView()));
    }

    private void setupViewPager(int tabGravity, int OverScrollMode) {
        // Each call starts a fresh adapter with no pages, and that adapter is not attached to the
        // pager until notifyDataSetChanged.
        adapter = new FragmentPageAdapter(mActivity, mFragmentManager);
        // Keeps up to four pages on each side of the current one alive, until
        // setOffscreenPageLimit changes the limit.
        rltViewPager.setOffscreenPageLimit(4);
        this.tabGravity = tabGravity;
        this.OverScrollMode = OverScrollMode;
    }

    public void addFragment(Fragment fragment, String title) {
        // The adapter is not attached until notifyDataSetChanged, so pages added before that call
        // are not shown yet.
        adapter.addFragment(fragment, title);
    }

    public FragmentPageAdapter getAdapter() {
        return adapter;
    }

    public <T extends Fragment> T getCurrenFragment(Class<T> tClass) {

        // The class argument only fixes T and the cast is unchecked here, so a wrong type throws
        // ClassCastException where the caller assigns the result. With no pages, getItem(0) throws
        // IndexOutOfBoundsException.
        return (T) adapter.getItem(rltViewPager.getCurrentItem());
    }

    public int getSelectedPosition() {
        return rltViewPager.getCurrentItem();
    }

    public void initialize(Activity activity, FragmentManager fragmentManager) {
        mActivity = activity;
        mFragmentManager = fragmentManager;
        setupViewPager(ViewPager.SCROLL_STATE_IDLE, ViewPager.SCROLL_STATE_IDLE);
    }

    public void notifyDataSetChanged() {
        // Setting the adapter again makes the pager rebuild its pages from the adapter's current
        // list.
        rltViewPager.setAdapter(adapter);
        // Every call resets the selection to the first page, even if another page was selected
        // before.
        rltViewPager.setCurrentItem(0);
        rltViewPager.setVerticalScrollBarEnabled(false);
        rltViewPager.setSwipeEnabled(true);
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{

                        new int[]{-android.R.attr.state_checked}, // unchecked
                        new int[]{android.R.attr.state_checked}  // checked

                },
                new int[]{
                        Color.BLACK,
                        Color.parseColor("#E81820")
                }
        );
        ColorStateList colorStateListUnderline = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_checked}, // unchecked
                        new int[]{android.R.attr.state_checked},  // checked

                },
                new int[]{
                        Color.BLACK,
                        Color.parseColor("#E81820")
                }
        );


        // The listeners of an earlier call go first, so each page event reaches the host once.
        rltViewPager.clearOnPageChangeListeners();
        rltViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Forwards each page event to the host captured in the constructor; the null checks let
        // the pager work in a context that does not implement the interface.
        rltViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (viewPagerInteraction != null) {
                    viewPagerInteraction.onPageScrollStateChanged(state);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (viewPagerInteraction != null) {
                    viewPagerInteraction.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (viewPagerInteraction != null) {
                    viewPagerInteraction.onPageSelected(position);
                }
            }
        });

        setupTabLayout();
    }


    public void setTabLayoutBackgroundResource(int aHomeFilterBackgroundWhite) {
    }

    public void setOffscreenPageLimit(int limit) {
        // Replaces the limit of four set in setupViewPager; a later initialize(Activity,
        // FragmentManager) call sets it back to four.
        rltViewPager.setOffscreenPageLimit(limit);
    }

    public void setupTabLayout() {

    }

    /**
     * Only switches when the adapter holds more pages than position, whether or not that page's
     * view is loaded yet. Before an adapter is set the call does nothing.
     */
    public void setCurrentItem(int position) {
        if (rltViewPager != null) {
            // Example: with three pages, position 2 switches the page and position 3 is ignored.
            if (rltViewPager.getAdapter() != null && rltViewPager.getAdapter().getCount() > position)
                rltViewPager.setCurrentItem(position);
        }

    }
}
