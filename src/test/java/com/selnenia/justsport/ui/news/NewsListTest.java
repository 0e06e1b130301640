/*
 * Robolectric tests of the news screens. Each test starts the home screen as a guest, opens a feed
 * or a category list and waits for rows to arrive. It then checks the NewsAdapter models, the
 * drawn rows and the intents started. The host rule exposes the stub backend's call log, and
 * calls() counts it to prove that a pull-to-refresh sent a new request.
 */
package com.selnenia.justsport.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.selnenia.justsport.AppHost;
import com.selnenia.justsport.R;
import com.selnenia.justsport.StartTest;
import com.selnenia.justsport.ui.home.MainActivity;
import com.welletra.happiestrecyclerview.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsListTest {
    @Rule
    public final AppHost host = new AppHost();

    /**
     * The list is a wrapper view. Its adapter is cast to NewsAdapter to read the models, while
     * scrolling and row lookups go through its inner recyclerView field.
     */
    private static List<NewsModel> rows(RecyclerView list) {
        return ((NewsAdapter) list.getAdapter()).getData();
    }

    /**
     * Counts matching entries in the backend's call log, which gets one entry per request, so a
     * difference of one means exactly one more request.
     */
    private long calls(String call) {
        return host.backend.calls.stream().filter(call::equals).count();
    }

    @Test
    public void aTabShowsTheHeadlineThenASectionPerSubCategoryAndRefreshes() throws Exception {
        MainActivity main = (MainActivity) StartTest.homeAsGuest();
        AppHost.waitFor("the tabs", () -> ((TabLayout) main.findViewById(R.id.news_tabs)).getTabCount() == 4);
        RecyclerView football = main.findViewById(R.id.news_viewpager).findViewById(R.id.newsRv);
        AppHost.waitFor("the feed", () -> football.getAdapter().getItemCount() > 0);
        List<NewsModel> feed = rows(football);
        assertEquals(1, feed.get(0).getType());
        assertEquals("FOOTBALL", feed.get(0).getSection());
        assertEquals("PREMIER_LEAGUE", feed.get(1).getSection());
        // Model type and view type differ: the headline row has model type 1 but view type 0.
        assertEquals(0, football.getAdapter().getItemViewType(0));
        assertEquals(1, football.getAdapter().getItemViewType(1));
        View firstSection = AppHost.row(football.recyclerView, 0);
        assertEquals(View.GONE, firstSection.findViewById(R.id.sep).getVisibility());
        View secondSection = AppHost.row(football.recyclerView, 2);
        assertEquals(View.VISIBLE, secondSection.findViewById(R.id.sep).getVisibility());

        // Taken before the pull, so the wait passes only once the refresh has sent one more
        // category request.
        long loads = calls("News/Category/All");
        AppHost.pullToRefresh(football);
        AppHost.waitFor("the reload", () -> calls("News/Category/All") == loads + 1);

        // The more button puts the section's list, tagged PREMIER_LEAGUE, into the fragment
        // container, where it must reach 6 items.
        secondSection.findViewById(R.id.more).performClick();
        AppHost.idle();
        Fragment more = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals("PREMIER_LEAGUE", more.getArguments().getString("ARG_TAG"));
        RecyclerView premier = more.getView().findViewById(R.id.newsRv);
        AppHost.waitFor("the section's list", () -> premier.getAdapter().getItemCount() == 6);

        // The feed has no next page, so its end shows no loading row.
        int feedRows = football.getAdapter().getItemCount();
        football.recyclerView.scrollBy(0, 100000);
        AppHost.idle();
        assertEquals(feedRows, football.getAdapter().getItemCount());
    }

    @Test
    public void moreNewsPagesOnScrollAndRefreshReturnsToTheFirstPage() throws Exception {
        StartTest.homeAsGuest();
        // The guest session from homeAsGuest matters here: the stub backend answers news calls
        // that lack a valid bearer token with 401.
        Activity more = AppHost.start(MoreNewsActivity.class, new Intent().putExtra(MoreNewsActivity.ARG_TAG, "FOOTBALL"));
        RecyclerView list = more.findViewById(R.id.newsRv);
        AppHost.waitFor("page 1", () -> rows(list).size() == 10);
        list.recyclerView.scrollBy(0, 100000);
        // With a page size of 10, the stub backend starts PageIndex 2 at (2 − 1) × 10 = 10 and
        // sends the remaining 7 items.
        AppHost.waitFor("page 2", () -> rows(list).size() == 17);
        // The item count equals the 17 models, so no loading row is left after the last page.
        assertEquals(17, list.getAdapter().getItemCount());
        AppHost.pullToRefresh(list);
        AppHost.waitFor("page 1 again", () -> rows(list).size() == 10);
    }

    @Test
    public void aRowOpensItsDetailsAndItsShareIconSharesItsText() {
        StartTest.homeAsGuest();
        Activity more = AppHost.start(MoreNewsActivity.class, new Intent().putExtra(MoreNewsActivity.ARG_TAG, "TENNIS"));
        RecyclerView list = more.findViewById(R.id.newsRv);
        AppHost.waitFor("the list", () -> rows(list).size() == 3);
        View row = AppHost.row(list.recyclerView, 0);
        row.findViewById(R.id.news_share_ic).performClick();
        AppHost.idle();
        // Started intents are read in order, so the chooser is taken before the row click adds the
        // details intent.
        Intent chooser = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(rows(list).get(0).getShare(), share.getStringExtra(Intent.EXTRA_TEXT));
        // The stub backend builds the share text as the title, a space and a share link, which is
        // why the text must start with the title.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(rows(list).get(0).getTitle()));

        row.performClick();
        Intent details = shadowOf(more).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(rows(list).get(0).getGuid(), details.getStringExtra("ARG_GUID"));
    }
}
