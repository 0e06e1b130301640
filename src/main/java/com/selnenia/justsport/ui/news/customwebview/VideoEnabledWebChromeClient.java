/*
 * Switches an embedded page video between its place in the page and a full-screen container. The
 * WebView calls onShowCustomView with the video's view, which is kept in videoViewContainer and
 * videoViewCallback and added to videoView, while nonVideoView hides. onHideCustomView undoes
 * those steps and clears both fields, and the end of media playback leads there too. The optional
 * fullscreen callback hears true after each show and false after each hide.
 */
package com.selnenia.justsport.ui.news.customwebview;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Shows an HTML5 video of the page full screen: the video view goes into videoView while the
 * normal content (nonVideoView) hides, and the callback hears of each switch.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient
        implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    public View nonVideoView;
    public ViewGroup videoView;
    public VideoEnabledWebView webView;
    public View videoViewContainer;
    public CustomViewCallback videoViewCallback;
    public ToggledFullscreenCallback toggledFullscreenCallback;

    public VideoEnabledWebChromeClient() {
    }

    public VideoEnabledWebChromeClient(View nonVideoView, ViewGroup videoView, VideoEnabledWebView webView) {
        this.nonVideoView = nonVideoView;
        this.videoView = videoView;
        this.webView = webView;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        this.toggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // With no container there is nowhere to show the video, so the page is told at once that
        // the custom view is hidden.
        if (videoView == null) {
            callback.onCustomViewHidden();
            return;
        }
        videoViewContainer = view;
        videoViewCallback = callback;
        nonVideoView.setVisibility(View.INVISIBLE);
        videoView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.setVisibility(View.VISIBLE);
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(true);
        }
    }

    @Override
    public void onHideCustomView() {
        // When nothing is shown, a hide without a prior show, or a second hide, does nothing, and
        // the callback hears no false.
        if (videoViewContainer == null) {
            return;
        }
        videoView.setVisibility(View.INVISIBLE);
        videoView.removeView(videoViewContainer);
        nonVideoView.setVisibility(View.VISIBLE);
        if (videoViewCallback != null) {
            videoViewCallback.onCustomViewHidden();
        }
        videoViewContainer = null;
        videoViewCallback = null;
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(false);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    /**
     * The end of playback leaves full screen by the same path as a hide requested by the page.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        onHideCustomView();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
