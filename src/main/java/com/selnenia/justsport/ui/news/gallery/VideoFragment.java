/*
 * Plays one video from a URL in an ExoPlayer player. The URL and a flag for showing the back
 * button arrive in the arguments Bundle built by the two factory methods. onCreate reads the URL,
 * onViewCreated applies the flag, and setupFragment builds the player, hands it to both the
 * PlayerView and the separate PlayerControlView, and starts progressive playback. The back button
 * reports the URL to the host through OnFragmentInteractionListener, if the host implements it,
 * and onDetach releases the player.
 */
package com.selnenia.justsport.ui.news.gallery;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseFragment;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;

/**
 * Fragment that plays a single video with ExoPlayer.
 * Activities that contain this fragment may implement the
 * {@link VideoFragment.OnFragmentInteractionListener} interface
 * to be notified when the back button is pressed.
 * Use the {@link VideoFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class VideoFragment extends BaseFragment implements Player.EventListener {

  // argument key for the video URL
  public static final String ARG_VIDEO_URL = "video_url";


  /**
   * Set in onAttach only when the host context implements the interface, and cleared again in
   * onDetach.
   */
  public OnFragmentInteractionListener mListener;
  @BindView(R.id.player_view) public PlayerView playerView;
  @BindView(R.id.controls) public PlayerControlView controls;
  @BindView(R.id.frame_video_container) public FrameLayout parentContainer;
  @BindView(R.id.video_fragment_back) public ImageView iv_back;
  @BindView(R.id.video_fragment_progress) public ProgressBar progressbar;
  /**
   * Built in initPlayer and released in onDetach; both player views share this one instance.
   */
  public SimpleExoPlayer player;
  public DefaultTrackSelector trackSelector;
  /**
   * Stays null when the fragment has no arguments.
   */
  public String video_url;

  public MediaController mediaController;
  public VideoFragment() {
    // Required empty public constructor
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @return A new instance of fragment VideoFragment.
   */
  public static VideoFragment newInstance(String video_url) {
    VideoFragment fragment = new VideoFragment();
    Bundle args = new Bundle();
    args.putString(ARG_VIDEO_URL, video_url);
    // True keeps the back button visible; newInstanceAsView stores false so the button is GONE and
    // takes no layout space.
    args.putBoolean("isBack",true);
    fragment.setArguments(args);
    return fragment;
  }
  public static VideoFragment newInstanceAsView(String video_url) {
    VideoFragment fragment = new VideoFragment();
    Bundle args = new Bundle();
    args.putString(ARG_VIDEO_URL, video_url);
    args.putBoolean("isBack",false);
    fragment.setArguments(args);
    return fragment;
  }


  /**
   * The fragment registers itself as a player listener in initPlayer, but it reacts to no player
   * event; all of these overrides are empty.
   */
  @Override public void onSeekProcessed() {

  }

  @Override public void onTracksChanged(TrackGroupArray trackGroups,
                                        TrackSelectionArray trackSelections) {

  }

  @Override public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

  }

  @Override public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

  }

  @Override public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
  }

  @Override public void onLoadingChanged(boolean isLoading) {

  }

  @Override
  public void onPlayerStateChanged(boolean playWhenReady, @Player.State int playbackState) {
  }

  @Override public void onPlayerError(ExoPlaybackException error) {

  }

  @Override public void onPositionDiscontinuity(int reason) {

  }

  @Override public void onRepeatModeChanged(int repeatMode) {

  }

  @Override public int getLayout() {
    return R.layout.video_fragment;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // A host that does not implement the interface leaves mListener null, and back clicks then do
    // nothing.
    if (context instanceof OnFragmentInteractionListener) {
      mListener = (OnFragmentInteractionListener) context;
    }
  }

  public void onButtonPressed(Uri uri) {
    // Does nothing before attach, after detach, or when the host does not implement the listener.
    if (mListener != null) {
      mListener.onFragmentInteraction(uri);
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    // Cleared so a click that arrives after detach cannot reach the old host.
    mListener = null;
    // destroy player
    player.release();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      video_url = getArguments().getString(ARG_VIDEO_URL);
    }
  }

  /**
   * Interface for communication between fragment and activity.
   */
  public interface OnFragmentInteractionListener {
    void onFragmentInteraction(Uri uri);
  }

  private void initPlayer(String video_url) {

    Context context = getContext();
    DefaultTrackSelector trackSelector = new DefaultTrackSelector();
    DefaultRenderersFactory renderersFactory=new DefaultRenderersFactory(context);
    // Create the load control
    DefaultLoadControl loadControl=new DefaultLoadControl();
    AnalyticsCollector analyticsCollector = new AnalyticsCollector(Clock.DEFAULT);

    // Player events and calls are tied to this looper: the calling thread's looper if it has one,
    // otherwise the main looper.
    Looper looper = Util.getCurrentOrMainLooper();
    player = new SimpleExoPlayer.Builder(context, renderersFactory)
        .setTrackSelector(trackSelector)
        .setLoadControl(loadControl)
        .setAnalyticsCollector(analyticsCollector)
        .setLooper(looper)
        .build();

    // Lets the built-in controller appear automatically, for example when playback starts or ends.
    playerView.setUseController(true);
    playerView.setControllerAutoShow(true);
    playerView.requestFocus();
    playerView.setPlayer(player);
    // Both the embedded controller and the separate control view drive the same player, so they
    // show the same state.
    controls.setPlayer(player);

    Uri videoURI = Uri.parse(video_url);

    // The user agent from getUserAgent is sent on HTTP requests made through this factory.
    DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(getContext(),getUserAgent(getContext()));

    ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
    LoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
    MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
        .setLoadErrorHandlingPolicy(loadErrorPolicy)
        .setContinueLoadingCheckIntervalBytes(1048576)
        .createMediaSource(videoURI);
    // Prepare first and attach the listener before setPlayWhenReady(true), so playback starts as
    // soon as enough data is buffered.
    player.prepare(mediaSource);

    player.addListener(this);

    player.setPlayWhenReady(true);
  }

  @Override public void onResume() {
    super.onResume();
    // setOnClickListener replaces the previous listener, so resuming several times still leaves
    // only one handler.
    iv_back.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onButtonPressed(Uri.parse(video_url));
      }
    });
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    View backButton = getView().findViewById(R.id.video_fragment_back);
    // Defaults to true when the key is absent, so the back button shows unless a caller opted out.
    boolean isBack = getArguments().getBoolean("isBack",true);
    backButton.setVisibility(isBack ? View.VISIBLE : View.GONE);

  }

  @Override public void setupFragment() {
    parentContainer.setBackgroundColor(Color.BLACK);
    initPlayer(video_url);
    // The progress bar is hidden as soon as the player is built, before any video data has loaded.
    progressbar.setVisibility(View.GONE);
  }

  // user agent in the form "<app name>/<version> (Linux;Android <release>) ExoPlayerLib/2.10.3"
  private String getUserAgent(Context context) {
    String applicationName = getResources().getString(R.string.app_name);
    String versionName;
    try {
      String packageName = context.getPackageName();
      PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
      versionName = info.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // Keeps the string well formed, for example "<app name>/? (Linux;Android 10)
      // ExoPlayerLib/2.10.3".
      versionName = "?";
    }
    return
        applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.10.3";
  }
}
