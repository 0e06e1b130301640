/*
 * Shows a full-screen, swipeable gallery of the Media list passed in the launching intent. Each
 * page is built from the item's type value: a zoomable image, a video thumbnail whose play button
 * opens a VideoFragment over the pager, an audio page driven by the inner Audio class, or an
 * animated image sized to its aspect ratio. setupView reads the intent, installs the adapter and
 * keeps the "n/total" header and dot indicator in step with the pager. The adapter and the
 * download and share helpers all index mediaCursor by page position. For audio, initialize starts
 * an asynchronous prepare, the prepared callback arms the play button, play drives a 100 ms
 * progress loop, and destroyItem releases the player when its page leaves the pager.
 */
package com.selnenia.justsport.ui.news.gallery;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Animatable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseActivity;
import com.selnenia.justsport.core.data.model.responses.news.Media;
import com.selnenia.justsport.ui.news.gallery.zoomableDrawee.zoomable.ZoomableDraweeView;
import com.selnenia.justsport.utils.GlobalMethods;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.rd.PageIndicatorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GalleryPagerActivity extends BaseActivity implements VideoFragment.OnFragmentInteractionListener {


    /**
     * Used twice: as the intent extra key of a Bundle, and as the key of the serializable media
     * list inside that Bundle.
     */
    public static final String DATA = "DATA";
    /**
     * Boolean read from inside the DATA bundle; it is false when the key is absent.
     */
    public static final String ENABLE_SHARE = "ENABLE_SHARE";
    /**
     * Int read straight from the intent, not from the DATA bundle; it is the page shown first and
     * defaults to 0.
     */
    public static final String EXTRA_POSITION = "position";

    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.view_pager)
    public HackyViewPager mViewPager;
    @BindView(R.id.headerIndicator)
    public TextView headerIndicator;
    @BindView(R.id.bottomIndicator)
    public PageIndicatorView bottomIndicator;
    @BindView(R.id.leftArrow)
    public ImageView leftArrow;
    @BindView(R.id.rightArrow)
    public ImageView rightArrow;

    /**
     * Backs the pager. It is filled in setupView, so every adapter callback and helper that
     * indexes it by position expects positions from 0 to size-1.
     */
    public ArrayList<Media> mediaCursor;
    public boolean enableShare = false;
    /**
     * Holds only the starting page. The page listener's own position parameter shadows it, so
     * swiping does not update this field.
     */
    public int position = 0;
    /**
     * The Audio of the most recently instantiated audio page. Before another audio page is built,
     * its player is paused if it is playing.
     */
    public Audio lastAudio;
    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;
    public Fragment fragment;


    /**
     * Adds a VideoFragment for the URL into mediaFragmentContainer, on top of the pager. The
     * FragmentManager is fetched once and then reused. Because the transaction goes on the back
     * stack, Back or onFragmentInteraction pops the video and returns to the gallery.
     */
    public void openMedia(String url) {
        fragment = VideoFragment.newInstance(url);
        if (fragmentManager == null)
            fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out, R.anim.slid_in, R.anim.slide_out);
        // Without this back stack entry, Back would finish the whole activity instead of removing
        // the video fragment.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.add(R.id.mediaFragmentContainer, fragment, null);
        fragmentTransaction.commit();
    }

    private void checkStoragePermission() {
        // Requests both storage permissions through Dexter and downloads the current page only
        // when every one is granted. A denial does nothing. When a rationale is due, the request
        // simply continues, so the system prompt is shown again without a custom explanation.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            download(mViewPager.getCurrentItem());
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).onSameThread().check();
    }

    /**
     * Starts a DownloadTask on the item's URL and passes the item's type value along with it. A
     * toast tells the user the download has begun. The dialog's cancel listener cancels the task
     * and allows it to be interrupted.
     */
    private void download(final int position) {

        final ProgressDialog mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("downloading");
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(true);

        Toast.makeText(this, "downloading", Toast.LENGTH_SHORT).show();

        // Writes the item's type and URL to the debug log before the download starts.
        Log.d("testMeidaType", mediaCursor.get(position).getTypeValue() + " " + mediaCursor.get(position).getUrl());
        final DownloadTask downloadTask = new DownloadTask(this, mediaCursor.get(position).getTypeValue());
        downloadTask.execute(mediaCursor.get(position).getUrl());

        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                downloadTask.cancel(true);
            }
        });
    }

    /**
     * Shares the item's URL as plain text through the system chooser, rather than the media file
     * itself.
     */
    private void share(int position) {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, mediaCursor.get(position).getUrl());
        sharingIntent.setType("text/plain");
        startActivity(Intent.createChooser(sharingIntent, "send to"));
    }

    public View createDrawableFromView(View view, String thumbnailPath) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);

        SimpleDraweeView imageView = view.findViewById(R.id.thumbnail);
        // isEmpty is tested first, so a null path never reaches the equals calls.
        if (!TextUtils.isEmpty(thumbnailPath) && !thumbnailPath.equals("0") && !thumbnailPath.equals(""))
            imageView.setImageURI(Uri.parse(thumbnailPath.contains("http") ? thumbnailPath : "file://" + thumbnailPath));
        else
            imageView.setImageResource(android.R.drawable.ic_menu_gallery);
        return view;
    }


    @Override
    public int getLayout() {
        return R.layout.custom_pager_layout;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Taking the adapter away destroys every page, which releases their audio players.
        mViewPager.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Runs when the activity handles a configuration change such as rotation itself. It
        // re-selects the page it is already on, with smooth scrolling enabled.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem(), true);

    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        // The VideoFragment's interaction is treated as Back, which pops the video fragment when
        // it is on the back stack.
        onBackPressed();
    }

    @OnClick(R.id.leftArrow)
    public void onLeftArrowClicked() {
        // arrowScroll moves at most one page. On the first page there is nothing to the left, so
        // the pager stays put.
        mViewPager.arrowScroll(View.FOCUS_LEFT);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home/up item acts as Back. The method then still returns whatever the
                // superclass returns, because every case breaks out to the final call.
                super.onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.rightArrow)
    public void onRightArrowClicked() {
        mViewPager.arrowScroll(View.FOCUS_RIGHT);
    }

    /**
     * Shows or hides the arrows, the header and the dot indicator together. Zoomed images call it
     * with GONE, and it gets VISIBLE again once the image is no longer zoomed.
     */
    public void setViewPagerVisibility(int visibilty) {
        leftArrow.setVisibility(visibilty);
        rightArrow.setVisibility(visibilty);
        headerIndicator.setVisibility(visibilty);
        bottomIndicator.setVisibility(visibilty);
    }

    @Override
    public void setupView() {
        // The orientation follows the device sensor, and the window is made full screen before any
        // content is set up.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ivBack.setOnClickListener(v -> finish());
        // Precondition: the intent must carry a Bundle under DATA that holds an ArrayList of
        // Media, also under DATA. A missing bundle fails on the next line.
        Bundle bundle = getIntent().getBundleExtra(DATA);
        mediaCursor = (ArrayList<Media>) bundle.getSerializable(DATA);
        enableShare = bundle.getBoolean(ENABLE_SHARE, false);
        position = getIntent().getIntExtra(EXTRA_POSITION,0);
        // The adapter is set before the indicator attaches and before the start page is selected,
        // because both of those work against the adapter's pages.
        mViewPager.setAdapter(new SamplePagerAdapter());
        mViewPager.setPageMargin(GlobalMethods.dpToPx(8));
        // The header counts from 1. Position 0 of 5 items shows "1/5".
        headerIndicator.setText((position + 1) + "/" + mediaCursor.size());
        bottomIndicator.setViewPager(mViewPager);
        // The start page is selected before the listener below is registered, so this call never
        // reaches onPageSelected. That is why the header is set by hand just above.
        mViewPager.setCurrentItem(position);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                headerIndicator.setText(((position + 1) + "/" + mediaCursor.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    /**
     * Provides one page per media item. Each page is a plain View that also serves as its own key
     * object, matched by identity in isViewFromObject.
     */
    public class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mediaCursor.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Audio pages carry their Audio object as the view tag. Releasing it stops the
            // progress ticks and frees the MediaPlayer.
            container.removeView((View) object);
            if (((View) object).getTag() instanceof Audio)
                ((Audio) ((View) object).getTag()).release();
        }

        @Override
        public View instantiateItem(final ViewGroup container, final int position) {
            View v;
            // The type value selects the layout: 1 is an image, 2 is a video, 3 is audio and 7 is
            // an animated image. Any other value, for example 5, falls to the last branch and is
            // shown like type 1.
            if (mediaCursor.get(position).getTypeValue() == 1) {

                v = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_gallery_pager, null);
                loadImageInto(v, position);
                // -2 is WRAP_CONTENT for both width and height. Video pages use -1 (MATCH_PARENT)
                // for both, and animated-image pages match the width and wrap the height.
                container.addView(v, -2, -2);

            } else if (mediaCursor.get(position).getTypeValue() == 2) {
                v = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_play_video, null);
                ImageView playButton = v.findViewById(R.id.play);
                playButton.setOnClickListener(v1 -> {
                    String url = mediaCursor.get(position).getUrl();
                    url = url.startsWith("http") || url.startsWith("file") ? url : "file://" + url;
                    openMedia(url);
                });
                String thumbnailUrl = mediaCursor.get(position).getThumbnail();
                container.addView(createDrawableFromView(v, thumbnailUrl), -1, -1);
            } else if (mediaCursor.get(position).getTypeValue() == 3) {
                v = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.audio_fragment, null);
                Uri audioUri = Uri.parse(mediaCursor.get(position).getUrl());
                // Pausing the earlier audio page's player keeps two audio pages from playing at
                // the same time through this path.
                if (lastAudio != null)
                    if (lastAudio.mMediaPlayer != null && lastAudio.mMediaPlayer.isPlaying())
                        lastAudio.mMediaPlayer.pause();
                lastAudio = new Audio(v, audioUri);
                // The player prepares in the background, so building the page does not wait for
                // the source. The page keeps its player, to release it when it is destroyed.
                lastAudio.initialize();
                // destroyItem reads this tag to release the player when the page is removed.
                v.setTag(lastAudio);
                container.addView(v, -2, -2);

            } else if (mediaCursor.get(position).getTypeValue() == 7) {
                v = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_gif_pager, null);
                loadSimpleDraweeInto(v, position);
                container.addView(v, -1, -2);
            } else {
                v = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_gallery_pager, null);
                loadImageInto(v, position);
                container.addView(v, -2, -2);
            }
            // Every page gets 25 dp of side padding. For image pages, the touch listener in
            // loadImageInto removes this padding while the image is zoomed and puts it back
            // afterwards.
            v.setPadding(GlobalMethods.dpToPx(25), 0, GlobalMethods.dpToPx(25), 0);
            return v;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        public void loadImageInto(View v, int position) {

            // On every touch, the zoom state is read before the view handles the event. So the
            // controls and padding reflect the state left by the previous event, and the event is
            // then passed on to the zoomable view.
            ZoomableDraweeView imageView = v.findViewById(R.id.image);
            imageView.setOnTouchListener((v1, event) -> {
                // Hide the pager controls and padding while the image is zoomed
                if (imageView.isZoomed()) {
                    v.setPadding(0, 0, 0, 0);
                    setViewPagerVisibility(View.GONE);
                } else {
                    v.setPadding(GlobalMethods.dpToPx(25), 0, GlobalMethods.dpToPx(25), 0);
                    setViewPagerVisibility(View.VISIBLE);
                }
                return imageView.onTouchEvent(event);
            });
            ProgressBar pageProgressBar = v.findViewById(R.id.progresssBar);
            Button retry = v.findViewById(R.id.retry_btn);
            Uri uri = Uri.parse(mediaCursor.get(position).getUrl());
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                    .setProgressBarImage(new CircleProgressBarDrawable())
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    .build();

            // The hierarchy, with its circular progress drawable and fit-center scaling, is
            // installed before the controller is attached.
            imageView.setHierarchy(hierarchy);

            // Animations autoplay. The final image hides the page's progress bar, and a failure
            // hides it and shows the retry button.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .setControllerListener(new ControllerListener<ImageInfo>() {
                        @Override
                        public void onSubmit(String id, Object callerContext) {
                        }

                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            pageProgressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            pageProgressBar.setVisibility(View.GONE);
                            retry.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onRelease(String id) {
                        }

                        @Override
                        public void onIntermediateImageFailed(String id, Throwable throwable) {

                        }
                    })
                    .build();
            imageView.setController(controller);

        }

        /**
         * Used for type 7 pages. It works like loadImageInto but uses a plain drawee with no zoom.
         * Every intermediate image and the final image resize the view to their aspect ratio.
         */
        public void loadSimpleDraweeInto(View v, int position) {
            final SimpleDraweeView photo = v.findViewById(R.id.image);
            ProgressBar pageProgressBar = v.findViewById(R.id.progresssBar);

            Button retry = v.findViewById(R.id.retry_btn);
            Uri uri = Uri.parse(mediaCursor.get(position).getUrl());
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .setControllerListener(new ControllerListener<ImageInfo>() {
                        @Override
                        public void onSubmit(String id, Object callerContext) {
                        }

                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            pageProgressBar.setVisibility(View.GONE);
                            updateViewSize(imageInfo, photo);
                        }

                        @Override
                        public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                            updateViewSize(imageInfo, photo);

                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            pageProgressBar.setVisibility(View.GONE);
                            retry.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onRelease(String id) {
                        }

                        @Override
                        public void onIntermediateImageFailed(String id, Throwable throwable) {

                        }
                    })
                    .build();
            photo.setController(controller);

            // Here the hierarchy is built and set after the controller is attached, the opposite
            // of the order used in loadImageInto.
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    .setProgressBarImage(new CircleProgressBarDrawable())
                    .build();
            photo.setHierarchy(hierarchy);

        }

        /**
         * Makes the drawee's height follow its width. It sets the height to WRAP_CONTENT and the
         * aspect ratio to width/height, so a 400x200 image gives 2.0 and a 1000 px wide view
         * becomes 500 px tall. Null info leaves the view unchanged.
         */
        public void updateViewSize(@Nullable ImageInfo imageInfo, DraweeView draweeView) {
            if (imageInfo != null) {
                ViewGroup.LayoutParams layoutParams = draweeView.getLayoutParams();

                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                draweeView.setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
            }
        }
    }

    /**
     * Drives one audio page by binding its play, pause, seek bar and time views to a MediaPlayer
     * for mUri. Any of the views may be missing from the layout; most methods skip a null view,
     * but play requires the play button.
     */
    public class Audio {

        /**
         * Milliseconds between progress ticks, which is ten updates a second.
         */
        public static final int AUDIO_PROGRESS_UPDATE_TIME = 100;

        public View view;
        public ImageView mPlayButton;
        public SeekBar mSeekBar;
        public TextView mRunTime;
        public ImageView mPauseButton;
        public TextView mTotalTime;
        public MediaPlayer mMediaPlayer;
        public Uri mUri;
        public Handler mProgressUpdateHandler;

        public Audio(View mV, Uri m) {
            view = mV;
            mPlayButton = view.findViewById(R.id.play);
            mSeekBar = view.findViewById(R.id.media_seekbar);
            mRunTime = view.findViewById(R.id.run_time);
            mPauseButton = view.findViewById(R.id.pause);
            mTotalTime = view.findViewById(R.id.total_time);
            mUri = m;
        }


        /**
         * Fire the custom onCompletion listeners added by the user.
         *
         * @param mp MediaPlayer object.
         */
        private void fireCustomCompletionListeners(MediaPlayer mp) {
            // Runs in list order, after onCompletionListener has already reset the page.
            for (MediaPlayer.OnCompletionListener listener : mCompletionListeners) {
                listener.onCompletion(mp);
            }
        }


        /**
         * Initialize SeekBar properties.
         *
         * <p>Set max value and onSeekBarChangeListener.</p>
         */
        private void initMediaSeekBar() {
            // Returns early when the layout has no seek bar. Otherwise it sets the maximum to the
            // duration in milliseconds, so the seek bar's progress and seekTo share units; a
            // 3-minute track gives a maximum of 180000.
            if (mSeekBar == null) {
                return;
            }

            // Seekbar precision is 1 ms.
            long duration = mMediaPlayer.getDuration();
            mSeekBar.setMax((int) duration);

            mSeekBar.setProgress(0);

            mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Move audio runtime with seekbar.
                    mMediaPlayer.seekTo(seekBar.getProgress());
                    updateRuntime(seekBar.getProgress());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }
            });
        }

        /**
         * Create and initialize a default MediaPlayer object for {@code mUri}.
         *
         * @param c Context used to set the data source.
         */
        private void initPlayer(Context c) {
            // Errors from setDataSource and prepareAsync are only logged. The player stays
            // assigned, but only a prepared player sets up the page's time, seek bar and play
            // button (see initialize).
            mMediaPlayer = new MediaPlayer();
            // Errors are caught per step, so a failed setDataSource still reaches prepareAsync,
            // which then fails and is logged in turn.
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            try {
                mMediaPlayer.setDataSource(c, mUri);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                mMediaPlayer.prepareAsync();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The completion listener is attached here, during setup, so it is in place before
            // playback can start, since play only runs once preparation has finished.
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
        }

        private void setPausable() {
            if (mPlayButton != null)
                mPlayButton.setVisibility(View.GONE);
            if (mPauseButton != null)
                mPauseButton.setVisibility(View.VISIBLE);
        }

        private void setPlayable() {
            if (mPlayButton != null)
                mPlayButton.setVisibility(View.VISIBLE);
            if (mPauseButton != null)
                mPauseButton.setVisibility(View.GONE);
        }


        /**
         * Shows the duration as mm:ss. For 125000 ms, minutes = 2 and seconds = 125 - 120 = 5,
         * giving "02:05". Minutes are not folded into hours, so 3725000 ms shows "62:05". A
         * negative duration leaves the text unchanged, and a duration of zero clears it.
         */
        private void setTotalTime() {

            if (mTotalTime == null) {
                return;
            }

            StringBuilder playtime = new StringBuilder();
            long duration = 0;

            if (mMediaPlayer != null) {
                try {
                    duration = mMediaPlayer.getDuration();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (duration < 0) {
                return;
            }

            if (duration != 0) {
                // Append minutes.
                playtime.append(String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(duration),
                        // Append seconds.
                        TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(duration))));
            }
            mTotalTime.setText(playtime);
        }

        /**
         * Makes every control visible. play then calls setPausable, which hides the play button
         * again.
         */
        private void setViewsVisibility() {
            if (mSeekBar != null)
                mSeekBar.setVisibility(View.VISIBLE);
            if (mRunTime != null)
                mRunTime.setVisibility(View.VISIBLE);
            if (mTotalTime != null)
                mTotalTime.setVisibility(View.VISIBLE);
            if (mPlayButton != null)
                mPlayButton.setVisibility(View.VISIBLE);
            if (mPauseButton != null)
                mPauseButton.setVisibility(View.VISIBLE);
        }

        /**
         * Extra completion callbacks. Entries added to this list run after the page's own reset.
         */
        public ArrayList<MediaPlayer.OnCompletionListener> mCompletionListeners = new ArrayList<>();


        /**
         * On completion it rewinds the seek bar and the runtime to 0, shows the play button, runs
         * the extra listeners and stops the progress ticks. The handler it uses is created in
         * play, which must have run before playback could complete.
         */
        public MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mSeekBar.setProgress(0);
                updateRuntime(0);
                setPlayable();
                fireCustomCompletionListeners(mp);
                mProgressUpdateHandler.removeCallbacks(mUpdateProgress);
            }
        };

        /**
         * Uses the same mm:ss format as the total time; 65400 ms gives "01:05". A negative
         * position throws rather than showing a negative time.
         */
        private void updateRuntime(int currentPosition) {
            if (mRunTime == null) {
                return;
            }

            if (currentPosition < 0) {
                throw new IllegalArgumentException("ERROR_PLAYTIME_CURRENT_NEGATIVE");
            }

            StringBuilder playtime = new StringBuilder();
            playtime.append(String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(currentPosition),
                    TimeUnit.MILLISECONDS.toSeconds(currentPosition) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(currentPosition))));
            mRunTime.setText(playtime);
        }

        /**
         * Copies the player's position into the seek bar and the runtime, then reposts itself 100
         * ms later while the player is playing. After a pause or the end of the track, the next
         * tick sees isPlaying false and does not repost, which ends the loop.
         */
        public Runnable mUpdateProgress = new Runnable() {
            @Override
            public void run() {

                if (mSeekBar == null) {
                    return;
                }

                if (mProgressUpdateHandler != null && mMediaPlayer.isPlaying()) {
                    mSeekBar.setProgress(mMediaPlayer.getCurrentPosition());

                    int playCurrentPosition = mMediaPlayer.getCurrentPosition();
                    updateRuntime(playCurrentPosition);

                    mProgressUpdateHandler.postDelayed(mUpdateProgress, AUDIO_PROGRESS_UPDATE_TIME);
                }
            }
        };


        /**
         * Initialize player and other views' properties.
         */
        public void initialize() {
            // The player must be prepared before setTotalTime and initMediaSeekBar, because both
            // read its duration, and before play. A source that fails leaves the page without
            // them; the error is handled here so that it does not reach onCompletionListener.
            initPlayer(view.getContext());
            // Shows "00:00" straight away, before the duration is known.
            updateRuntime(0);
            // The play button gets its click listener only in the prepared callback, so taps
            // before preparation finishes do nothing.
            mMediaPlayer.setOnPreparedListener(mp -> {
                setTotalTime();
                initMediaSeekBar();
                mPlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        play();
                    }
                });
            });
            mMediaPlayer.setOnErrorListener((mp, what, extra) -> true);
        }

        /**
         * Stops the progress updates and frees the player, once its page is gone.
         */
        public void release() {
            // Nulling the player makes later pause and play calls return early instead of touching
            // a released player.
            if (mProgressUpdateHandler != null)
                mProgressUpdateHandler.removeCallbacks(mUpdateProgress);
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }


        /**
         * Pause the media.
         */
        public void pause() {
            // Does nothing when the player has been released or is already paused. The progress
            // loop stops itself at its next tick.
            if (mMediaPlayer == null) {
                return;
            }
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                setPlayable();
            }
        }

        /**
         * Start playing of media.
         */
        public void play() {
            // The pause button is re-armed on every play, and a new Handler is created on the
            // calling thread each time.
            mPauseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pause();
                }
            });
            mProgressUpdateHandler = new Handler();
            if (mPlayButton == null) {
                throw new IllegalStateException("ERROR_PLAYVIEW_NULL");
            }
            if (mUri == null) {
                throw new IllegalStateException("Uri cannot be null. Call init() before calling this method");
            }


            // A released player stops here, after the handler is created but before any tick is
            // posted.
            if (mMediaPlayer == null) {

                return;
            }

            // The first tick is posted before start is called. It runs 100 ms later, by which time
            // the player reports that it is playing.
            mProgressUpdateHandler.postDelayed(mUpdateProgress, AUDIO_PROGRESS_UPDATE_TIME);

            setViewsVisibility();

            // Only a player that is not already playing is started and swapped to the pause
            // button.
            if (!mMediaPlayer.isPlaying()) {
                mMediaPlayer.start();
                setPausable();

            } else {
                return;
            }
        }


    }


}
