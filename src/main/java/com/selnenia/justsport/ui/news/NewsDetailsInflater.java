/*
 * Inflates a nested ViewStub in the news details activity only when one of its views is first
 * needed, and hands those views out through getters. Each getter checks its own field. If the
 * field is null, inflateLayout inflates the stub and ButterKnife fills every annotated field at
 * once. setActivity must be called before any getter or click, because both the stub lookup and
 * the play-image click go through the stored activity.
 */
package com.selnenia.justsport.ui.news;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnenia.justsport.R;
import com.selnenia.justsport.ui.news.customwebview.CustomBodyWebView;
import com.facebook.drawee.view.SimpleDraweeView;

public class NewsDetailsInflater {

    @BindView(R.id.news_image)
    public SimpleDraweeView newsImage;

    @BindView(R.id.news_share_ic)
    public ImageView newsShareIc;

    @BindView(R.id.news_time)
    public TextView newsTime;

    @BindView(R.id.news_source)
    public TextView newsSource;

    @BindView(R.id.titleTV)
    public AppCompatTextView titleTV;

    @BindView(R.id.webView)
    public CustomBodyWebView webView;

    @BindView(R.id.playImage)
    public ImageView playImage;

    @BindView(R.id.galleryImage)
    public ImageView galleryImage;

    /**
     * Assigned only by setActivity. inflateLayout and onImageClick both dereference it, so it must
     * be non-null before either runs.
     */
    public NewsDetailsActivity context;

    public void setActivity(NewsDetailsActivity activity) {
        this.context = activity;
    }

    /**
     * The first call to any getter inflates and binds every field, so later getters, including
     * this one, find their field already set and skip inflation.
     */
    public TextView getTimeTextView() {
        if (newsTime == null) {
            inflateLayout();
        }
        return newsTime;
    }

    public SimpleDraweeView getImageSimpleDraweeView() {
        if (newsImage == null) {
            inflateLayout();
        }
        return newsImage;
    }

    public ImageView getShareImageView() {
        if (newsShareIc == null) {
            inflateLayout();
        }
        return newsShareIc;
    }

    public TextView getSourceTextView() {
        if (newsSource == null) {
            inflateLayout();
        }
        return newsSource;
    }

    public AppCompatTextView getTitleTextView() {
        if (titleTV == null) {
            inflateLayout();
        }
        return titleTV;
    }

    public CustomBodyWebView getNewsWebView() {
        if (webView == null) {
            inflateLayout();
        }
        return webView;
    }

    public ImageView getPlayImageView() {
        if (playImage == null) {
            inflateLayout();
        }
        return playImage;
    }

    public ImageView getGalleryImageView() {
        if (galleryImage == null) {
            inflateLayout();
        }
        return galleryImage;
    }

    /**
     * A ViewStub removes itself from the hierarchy when inflated, so this lookup only finds it the
     * first time. The null checks in the getters keep this from running again once binding has
     * filled the fields.
     */
    public void inflateLayout() {
        ViewStub mMessageRootView = context.findViewById(R.id.newsDetails_viewStub_nested);
        View view = mMessageRootView.inflate();
        // Binding goes through NewsDetailsInflater_ViewBinding, which assigns every annotated
        // field and attaches the play-image click handler.
        ButterKnife.bind(this, view);
    }

    /**
     * Tapping the play image asks the activity to add the video.
     */
    @OnClick(R.id.playImage)
    public void onImageClick() {
        context.addVideo();
    }

}
