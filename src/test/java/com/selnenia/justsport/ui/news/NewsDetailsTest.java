/*
 * Tests a news item's details screen and its gallery, as a guest. Setup picks an item from the
 * backend's news.json with a video as its media and three gallery entries. details() opens that
 * item and waits until the view model has its response. The tests check the text, the web body,
 * sharing, video playback and the return from it. In the gallery they check paging, zooming an
 * image, playing a video page and playing, pausing and releasing the audio page.
 */
package com.selnenia.justsport.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rd.PageIndicatorView;
import com.selnenia.justsport.AppHost;
import com.selnenia.justsport.R;
import com.selnenia.justsport.StartTest;
import com.selnenia.justsport.ui.news.gallery.GalleryPagerActivity;
import com.selnenia.justsport.ui.news.gallery.VideoFragment;
import com.selnenia.justsport.ui.news.gallery.zoomableDrawee.zoomable.ZoomableDraweeView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.InputStreamReader;
import java.time.Duration;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailsTest {
    @Rule
    public final AppHost host = new AppHost();
    private JsonObject item;

    @Before
    public void setUp() throws Exception {
        StartTest.homeAsGuest();
        // A video item with a gallery, from the stand-in's data file.
        for (JsonElement news : JsonParser.parseReader(new InputStreamReader(BackendServer.class.getResourceAsStream("news.json")))
                .getAsJsonObject().getAsJsonArray("News")) {
            JsonObject candidate = news.getAsJsonObject();
            // The first item whose Media TypeValue is 2 and whose Gallery has 3 entries is used.
            // If none matches, item stays null and details() fails.
            if (candidate.getAsJsonObject("Media").get("TypeValue").getAsInt() == 2 && candidate.getAsJsonArray("Gallery").size() == 3) {
                item = candidate;
                break;
            }
        }
    }

    private NewsDetailsActivity details() {
        NewsDetailsActivity details = AppHost.start(NewsDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class)
                .putExtra(NewsDetailsActivity.ARG_GUID, item.get("Guid").getAsString())
                .putExtra(NewsDetailsActivity.ARG_PARENT_CAT, "Football"));
        // The screen loads asynchronously, so it counts as ready only once the view model's live
        // data holds the response.
        AppHost.waitFor("the details", () -> details.newsDetailsViewModel.newsResponseMutableLiveData.getValue() != null);
        return details;
    }

    private String media(String file) {
        return "http://127.0.0.1:" + host.backend.getPort() + "/media/" + file;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void detailsShowTheItemShareItAndPlayItsVideo() {
        NewsDetailsActivity details = details();
        assertEquals(item.get("Title").getAsString(), ((TextView) details.findViewById(R.id.titleTV)).getText().toString());
        assertEquals(item.get("Source").getAsString(), ((TextView) details.findViewById(R.id.news_source)).getText().toString());
        assertFalse(((TextView) details.findViewById(R.id.news_time)).getText().toString().isEmpty());
        // The body reaches the WebView through loadDataWithBaseURL, and the page must include both
        // the item's body and the regular font path.
        String html = shadowOf((WebView) details.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains(item.get("Body").getAsString()));
        assertTrue(html.contains("fonts/regular.otf"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.playImage).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.galleryImage).getVisibility());

        AppHost.click(details, R.id.news_share_ic);
        // Share starts a chooser; the actual share intent sits in its EXTRA_INTENT, and its text
        // starts with the title.
        Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(item.get("Title").getAsString()));

        AppHost.click(details, R.id.playImage);
        VideoFragment video = (VideoFragment) details.getSupportFragmentManager().findFragmentById(R.id.video_layout);
        // The video fragment's URL is the item's media file resolved against the backend's media
        // path.
        assertEquals(media(item.getAsJsonObject("Media").get("Url").getAsString()), video.getArguments().getString(VideoFragment.ARG_VIDEO_URL));
        assertEquals(View.VISIBLE, details.videoLayout.getVisibility());

        // Closing the video shows the details again, not a black screen.
        video.iv_back.performClick();
        // Idling lets the fragment's removal finish before the screen is checked.
        AppHost.idle();
        assertFalse(details.isFinishing());
        Bitmap drawn = AppHost.draw(details);
        int[] body = new int[2];
        details.findViewById(R.id.newsDetails_nestedScroll).getLocationInWindow(body);
        // The pixel just inside the top-left corner of the scroll view, in window coordinates,
        // must not be black.
        assertNotEquals(Color.BLACK, drawn.getPixel(body[0] + 1, body[1] + 1));
    }

    @Test
    public void theGalleryFollowsItsPagesZoomsImagesAndPlaysVideoAndAudio() {
        NewsDetailsActivity details = details();
        AppHost.click(details, R.id.news_image);
        Activity gallery = AppHost.next(details);
        assertEquals(GalleryPagerActivity.class, gallery.getClass());
        TextView header = gallery.findViewById(R.id.headerIndicator);
        PageIndicatorView dots = gallery.findViewById(R.id.bottomIndicator);
        ViewPager pager = gallery.findViewById(R.id.view_pager);
        assertEquals("1/3", header.getText().toString());
        assertEquals(3, dots.getCount());

        ZoomableDraweeView image = pager.getChildAt(0).findViewById(R.id.image);
        // Two down-up pairs at the same point, 100 ms apart with 20 ms presses, form a double tap,
        // which zooms the image.
        long now = SystemClock.uptimeMillis();
        for (int tap = 0; tap < 2; tap++) {
            image.dispatchTouchEvent(MotionEvent.obtain(now, now + tap * 100, MotionEvent.ACTION_DOWN, 50, 50, 0));
            image.dispatchTouchEvent(MotionEvent.obtain(now, now + tap * 100 + 20, MotionEvent.ACTION_UP, 50, 50, 0));
        }
        assertTrue(image.isZoomed());

        // The audio page, built beside the video page, prepares its player off the main thread.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 5000));
        // Every source gets a duration of 180000 ms and a preparation delay of 5000 ms, and the
        // page change is checked to take less than that delay.
        long beforeAudioPage = SystemClock.uptimeMillis();
        AppHost.click(gallery, R.id.rightArrow);
        assertTrue(SystemClock.uptimeMillis() - beforeAudioPage < 5000);
        assertEquals("2/3", header.getText().toString());
        assertEquals(1, dots.getSelection());
        // Pager children are not kept in page order, so the video page is found as the child
        // holding a thumbnail.
        View videoPage = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.thumbnail) != null) {
                videoPage = pager.getChildAt(i);
            }
        }
        videoPage.findViewById(R.id.play).performClick();
        AppHost.idle();
        VideoFragment video = (VideoFragment) ((FragmentActivity) gallery).getSupportFragmentManager().findFragmentById(R.id.mediaFragmentContainer);
        assertEquals(media(item.getAsJsonArray("Gallery").get(1).getAsJsonObject().get("Url").getAsString()), video.getArguments().getString(VideoFragment.ARG_VIDEO_URL));

        ((FragmentActivity) gallery).getSupportFragmentManager().popBackStackImmediate();
        // The video fragment is popped from the back stack first, so the arrow pages the gallery
        // again.
        AppHost.click(gallery, R.id.rightArrow);
        assertEquals("3/3", header.getText().toString());
        GalleryPagerActivity.Audio player = ((GalleryPagerActivity) gallery).lastAudio;
        // Advancing five seconds lets the 5000 ms preparation finish before play is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        player.mPlayButton.performClick();
        AppHost.idle();
        assertTrue(player.mMediaPlayer.isPlaying());
        player.mPauseButton.performClick();
        AppHost.idle();
        assertFalse(player.mMediaPlayer.isPlaying());

        // Paging away from the playing audio releases its player.
        player.mPlayButton.performClick();
        // The player is kept before paging away. Two left arrows go from page 3 to page 1, after
        // which the player must be in END, the state after release.
        MediaPlayer audio = player.mMediaPlayer;
        AppHost.click(gallery, R.id.leftArrow);
        AppHost.click(gallery, R.id.leftArrow);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(audio).getState());
    }
}
