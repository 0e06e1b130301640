/*
 * Fills a regular news row from a NewsModel and forwards taps to the interaction listener. It has
 * the same fields and click routing as FeaturedViewHolder. It loads the thumbnail rather than the
 * full image, and it clears the picture when the thumbnail is null or empty.
 */
package com.selnenia.justsport.ui.news.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnenia.justsport.R;
import com.selnenia.justsport.ui.news.NewsModel;
import com.facebook.drawee.view.SimpleDraweeView;

public class NewsViewHolder extends MainVH<NewsModel> {

    @BindView(R.id.news_image)
    public SimpleDraweeView newsImage;
    @BindView(R.id.news_title)
    public TextView newsTitle;
    @BindView(R.id.news_share_ic)
    public ImageView newsShareIc;
    @BindView(R.id.news_source_ic)
    public ImageView newsSourceIc;
    @BindView(R.id.news_source)
    public TextView newsSource;
    @BindView(R.id.separator_v)
    public View separatorV;
    @BindView(R.id.news_clock_ic)
    public ImageView newsClockIc;
    @BindView(R.id.news_time)
    public TextView newsTime;

    public NewsViewHolder(View view) {
        super(view);
    }

    @Override
    public void onDataReady(NewsModel data) {
        // TextUtils.isEmpty is true for both null and "", so either value takes the clearing
        // branch.
        if (!TextUtils.isEmpty(data.getThumbnail()))
            newsImage.setImageURI(data.getThumbnail());
        else
            // A recycled row lets go of the picture of the item it showed before.
            newsImage.setImageURI((String) null);
        newsTitle.setText(data.getTitle());
        newsSource.setText(data.getSource());
        newsTime.setText(data.getTime());
    }

    /**
     * Share, source icon and row taps each reach a different listener method, and each passes the
     * item from the latest setData.
     */
    @OnClick({R.id.news_share_ic, R.id.news_source_ic, R.id.mainLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.news_share_ic:
                viewHolderInteraction.onShareClicked(object);
                break;
            case R.id.news_source_ic:
                viewHolderInteraction.onEditClicked(object);
                break;
            case R.id.mainLayout:
                viewHolderInteraction.onRowClicked(object);
                break;
        }
    }
}
