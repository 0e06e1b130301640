/*
 * Callbacks a hosting context implements to receive the page events that CustomViewPager forwards.
 */
package com.selnenia.justsport.utils.views.CustomViewpager;

public interface CustomViewPagerInteraction {
    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageScrollStateChanged(int state);
}
