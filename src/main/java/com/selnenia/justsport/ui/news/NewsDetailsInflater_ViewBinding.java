/*
 * Fills the NewsDetailsInflater view fields from the inflated stub's root view and attaches a
 * click handler to the play image that calls onImageClick. Every lookup is required, so a missing
 * id or a view of the wrong type throws while the binding is being built. unbind reverses all of
 * this: it nulls each field and detaches the listener.
 */
package com.selnenia.justsport.ui.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnenia.justsport.R;
import com.selnenia.justsport.ui.news.customwebview.CustomBodyWebView;
import com.facebook.drawee.view.SimpleDraweeView;

public class NewsDetailsInflater_ViewBinding implements Unbinder {
  public NewsDetailsInflater target;

  /**
   * Kept so unbind can remove the listener installed in the constructor.
   */
  public View playImageClickView;

  public NewsDetailsInflater_ViewBinding(final NewsDetailsInflater target, View source) {
    this.target = target;

    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", AppCompatTextView.class);
    target.newsImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'newsImage'", SimpleDraweeView.class);
    target.newsShareIc = Utils.findRequiredViewAsType(source, R.id.news_share_ic, "field 'newsShareIc'", ImageView.class);
    target.newsSource = Utils.findRequiredViewAsType(source, R.id.news_source, "field 'newsSource'", TextView.class);
    target.newsTime = Utils.findRequiredViewAsType(source, R.id.news_time, "field 'newsTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", CustomBodyWebView.class);
    // The play image is looked up once and then used both as the typed field and as the click
    // target, which is why finding and casting are separate steps here.
    View view = Utils.findRequiredView(source, R.id.playImage, "field 'playImage' and method 'onImageClick'");
    target.playImage = Utils.castView(view, R.id.playImage, "field 'playImage'", ImageView.class);
    playImageClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // rapid taps reach onImageClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImageClick();
      }
    });
    target.galleryImage = Utils.findRequiredViewAsType(source, R.id.galleryImage, "field 'galleryImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsDetailsInflater target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.newsImage = null;
    target.newsShareIc = null;
    target.newsSource = null;
    target.newsTime = null;
    target.webView = null;
    target.playImage = null;
    target.galleryImage = null;

    // Detaching the listener drops its reference to target, which the anonymous class captured.
    playImageClickView.setOnClickListener(null);
    playImageClickView = null;
  }
}
