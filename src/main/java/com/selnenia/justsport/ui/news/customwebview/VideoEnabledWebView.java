/*
 * The three constructors forward to WebView unchanged; the two-argument one is what layout
 * inflation calls. The class adds no behaviour and serves as the view type that
 * VideoEnabledWebChromeClient holds.
 */
package com.selnenia.justsport.ui.news.customwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView whose HTML5 videos a VideoEnabledWebChromeClient can show full screen.
 */
public class VideoEnabledWebView extends WebView {

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
