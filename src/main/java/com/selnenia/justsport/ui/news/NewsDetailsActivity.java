/*
 * Shows one news article whose guid and category label arrive as intent extras. setupView asks
 * NewsDetailsViewModel for the article and fills the views through NewsDetailsInflater when the
 * response LiveData emits. The title, source, time and share action come from the response, while
 * the image, the play and gallery icons and the HTML body come from its first detail entry. The
 * header image loads through Fresco with a listener that resizes the view to the image's aspect
 * ratio. The HTML web view gets a chrome client that switches the window in and out of fullscreen
 * landscape for web video. addVideo puts a VideoFragment on the back stack, and that fragment's
 * interaction callback simply goes back.
 */
package com.selnenia.justsport.ui.news;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Animatable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.selnenia.justsport.R;
import com.selnenia.justsport.core.BaseActivity;
import com.selnenia.justsport.core.data.model.responses.news.Media;
import com.selnenia.justsport.ui.news.customwebview.VideoEnabledWebChromeClient;
import com.selnenia.justsport.ui.news.gallery.GalleryPagerActivity;
import com.selnenia.justsport.ui.news.gallery.VideoFragment;
import com.selnenia.justsport.ui.news.viewmodel.NewsDetailsViewModel;
import com.selnenia.justsport.utils.AppUtils;
import com.selnenia.justsport.utils.views.JSToolbar;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.ArrayList;

public class NewsDetailsActivity extends BaseActivity implements VideoFragment.OnFragmentInteractionListener {

    public static final String ARG_GUID = "ARG_GUID";
    public static final String ARG_PARENT_CAT = "ARG_PARENT_CAT";
    /**
     * Media type codes compared with Media.getTypeValue(); this class compares only against
     * TYPE_VIDEO.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
    public static final int TYPE_GIF = 7;

    public NewsDetailsViewModel newsDetailsViewModel;
    /**
     * Holds the detail views; setActivity must run before any of its getters are used.
     */
    public NewsDetailsInflater newsDetailsInflater = new NewsDetailsInflater();
    @BindView(R.id.toolbar)
    public JSToolbar toolbar;
    @BindView(R.id.video_layout)
    public FrameLayout videoLayout;

    @Override
    public void setupView() {
        toolbar.setTitleText(getParentCategory());

        // Must come before the observer below reads views through the inflater.
        newsDetailsInflater.setActivity(this);

        newsDetailsViewModel = getAndSetBaseViewModel(NewsDetailsViewModel.class);
        // Requesting before observing is fine, because LiveData hands its latest value to an
        // observer when it is attached.
        newsDetailsViewModel.getData(getArgGuid());


        // Runs on every emission, and each run sets new click listeners and a new chrome client.
        newsDetailsViewModel.newsResponseMutableLiveData.observe(this, newsResponse -> {

            newsDetailsInflater.getShareImageView().setOnClickListener(v -> {
                AppUtils.shareIntent(this, newsResponse.getShare());
            });

            newsDetailsInflater.getTitleTextView().setText(newsResponse.getTitle());
            newsDetailsInflater.getSourceTextView().setText(newsResponse.getSource());
            newsDetailsInflater.getTimeTextView().setText(newsResponse.getTime());

            // Everything from here on reads getDetails().get(0), so the response must contain at
            // least one detail entry.
            newsDetailsInflater.getImageSimpleDraweeView().setOnClickListener((View v) ->
                    openGallery(newsResponse.getDetails().get(0).getGallery()));
            // The play icon is shown only when the first detail's media type equals TYPE_VIDEO
            // (2); any other value hides it.
            newsDetailsInflater.getPlayImageView().setVisibility(newsResponse.getDetails().get(0).getMedia().getTypeValue() == TYPE_VIDEO ? View.VISIBLE : View.GONE);
            // The gallery icon appears only for a non-empty gallery; openGallery also does nothing
            // when the gallery is empty.
            newsDetailsInflater.getGalleryImageView().setVisibility(newsResponse.getDetails().get(0).getGallery().size() > 0 ? View.VISIBLE : View.GONE);

            // Video articles show their thumbnail and all others show their image. For example, a
            // type value of 2 loads getThumbnail().
            frescoListener(newsResponse.getDetails().get(0).getMedia().getTypeValue() != TYPE_VIDEO ? newsResponse.getImage() : newsResponse.getThumbnail());
            newsDetailsInflater.getNewsWebView().loadData(newsResponse.getDetails().get(0).getHtmlDescription(), this);


            // This layout, videoLayout and the web view are handed together to the chrome client.
            View nonVideoLayout = findViewById(R.id.nonVideoLayout);

            // Enabled so that scripts in the article HTML can run in the web view.
            newsDetailsInflater.getNewsWebView().getSettings().setJavaScriptEnabled(true);

            final WebView webView = newsDetailsInflater.getNewsWebView();

            // The overrides below only delegate to the superclass.
            final VideoEnabledWebChromeClient webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, newsDetailsInflater.getNewsWebView()) {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    super.onCompletion(mp);
                }

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    return super.onError(mp, what, extra);
                }

                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                    return super.onJsAlert(view, url, message, result);
                }

                @Override
                public void onPermissionRequest(PermissionRequest request) {
                    super.onPermissionRequest(request);
                }
            };
            webView.setWebChromeClient(webChromeClient);
            // Hide the toolbar and content and go landscape while a web video plays fullscreen
            webChromeClient.setOnToggledFullscreen(fullscreen -> {
                        // Entering fullscreen hides the toolbar and the article scroll area, sets
                        // the fullscreen and keep-screen-on window flags, dims the system UI and
                        // switches to sensor landscape.
                        if (fullscreen) {
                            findViewById(R.id.toolbar).setVisibility(View.GONE);
                            findViewById(R.id.newsDetails_nestedScroll).setVisibility(View.GONE);
                            WindowManager.LayoutParams attrs = getWindow().getAttributes();
                            // The OR operations add each flag while keeping the existing ones; the
                            // AND with the complement in the else branch clears only these two
                            // flags.
                            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                            getWindow().setAttributes(attrs);
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        } else {
                            findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
                            findViewById(R.id.newsDetails_nestedScroll).setVisibility(View.VISIBLE);
                            WindowManager.LayoutParams attrs = getWindow().getAttributes();
                            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                            attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                            getWindow().setAttributes(attrs);
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                            // Leaving fullscreen always locks the screen to portrait rather than
                            // restoring the earlier orientation.
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }

                    }
            );
        });
    }

    public void addVideo() {

        videoLayout.setVisibility(View.VISIBLE);
        // Requires the news response to be loaded already, because it reads getValue().getImage()
        // and passes that to VideoFragment.
        Fragment videoFragment = VideoFragment.newInstance(newsDetailsViewModel.newsResponseMutableLiveData.getValue().getImage());
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.replace(R.id.video_layout, videoFragment);
        // Adding to the back stack lets a back press remove the video fragment again.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public String getParentCategory() {
        return getIntent().getStringExtra(ARG_PARENT_CAT);
    }

    public String getArgGuid() {
        return getIntent().getStringExtra(ARG_GUID);
    }

    public static Intent newIntent(Activity context, String guid, String parentCategory) {
        Intent intent = new Intent(context, NewsDetailsActivity.class);
        intent.putExtra(ARG_GUID, guid);
        intent.putExtra(ARG_PARENT_CAT, parentCategory);
        return intent;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_news_details;
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        // Treats any interaction from VideoFragment as a request to go back, which pops the entry
        // that addVideo added.
        onBackPressed();
    }

    public void openGallery(ArrayList<Media> galleryList) {
        if (galleryList.size() > 0) {
            Intent galleryIntent = new Intent(this, GalleryPagerActivity.class);
            Bundle galleryBundle = new Bundle();
            // The list is placed as a Serializable in a nested bundle under "DATA", and the pager
            // always starts at position 0.
            galleryBundle.putSerializable("DATA", galleryList);
            galleryIntent.putExtra("DATA", galleryBundle);
            galleryIntent.putExtra("position", 0);
            startActivity(galleryIntent);

        }
    }

    public void updateViewSize(ImageInfo info) {
        // A null ImageInfo is ignored, and the view keeps its current size.
        if (info != null) {
            newsDetailsInflater.getImageSimpleDraweeView().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The cast gives floating-point division, so a 1600×900 image gives 1.777… rather than
            // 1. With the height set to wrap content, the drawee takes its height from its width
            // and this ratio.
            newsDetailsInflater.getImageSimpleDraweeView().setAspectRatio((float) info.getWidth() / info.getHeight());
        }
    }

    public void frescoListener(String imageUrl) {
        // Both the intermediate and final images resize the view, so it adapts as a progressive
        // image arrives.
        BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                updateViewSize(imageInfo);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                updateViewSize(imageInfo);
            }
        };

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(imageUrl)
                .setControllerListener(controllerListener).build();

        // Replaces any earlier controller on the drawee, so repeated emissions load only the
        // latest URL.
        newsDetailsInflater.getImageSimpleDraweeView().setController(controller);
    }
}
