/*
 * Drives SearchActivity against a local StoryServer that is started before each test and stopped
 * after it. The tests cover a matching term, no match, an unreachable server, no network and a
 * right-to-left locale. The search helper treats the progress bar turning GONE as the sign that
 * the answer has arrived, because the answer comes asynchronously and Robolectric runs main-looper
 * tasks only when idled.
 */
package com.gardano.ebookhouse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardano.ebookhouse.R;
import com.sun.net.httpserver.HttpServer;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.StoryServer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        this.server = StoryServer.start();
    }

    @After
    public void stopServer() {
        // The field is null once a test has stopped the server itself, which keeps it from being
        // stopped twice.
        if (this.server != null) {
            this.server.stop(0);
        }
    }

    /** Opens SearchActivity for the term and waits until its request has been answered. */
    private static SearchActivity search(String term) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("search", term);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        View progress = activity.findViewById(R.id.progressBar);
        // Waits up to 400 rounds of 25 ms, about 10 seconds. Each sleep gives the request time to
        // finish, and each idle runs whatever was posted back to the main thread.
        for (int i = 0; i < 400 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here, in the helper, if the progress bar is still showing after the wait.
        assertEquals(View.GONE, progress.getVisibility());
        return activity;
    }

    @Test
    public void matchingTermListsTheStories() throws Exception {
        // Upper case checks case-insensitive matching: StoryServer lowercases both the term and
        // every title before comparing them.
        SearchActivity activity = search("KINGDOM");
        RecyclerView list = activity.findViewById(R.id.vertical_courses_list);
        // Idles again so the RecyclerView lays out its rows before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();
        // The expected count and order are those of the matching entries in stories.json, which
        // StoryServer reads.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("The Lost Kingdom", ((TextView) list.getChildAt(0).findViewById(R.id.story_title)).getText().toString());
        assertEquals("The Dragon of the Kingdom", ((TextView) list.getChildAt(1).findViewById(R.id.story_title)).getText().toString());
        // The not-found layout stays hidden when the search has results.
        assertEquals(View.GONE, activity.findViewById(R.id.lyt_not_found).getVisibility());
    }

    @Test
    public void noMatchOrNoServerShowsNotFound() throws Exception {
        assertEquals(View.VISIBLE, search("unicorn").findViewById(R.id.lyt_not_found).getVisibility());
        // With the server stopped, the post fails and getJSONString returns null. The test expects
        // the same not-found screen as for an empty result.
        this.server.stop(0);
        this.server = null;
        assertEquals(View.VISIBLE, search("kingdom").findViewById(R.id.lyt_not_found).getVisibility());
    }

    @Test
    public void noNetworkSendsNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes JsonUtils.isNetworkAvailable return false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lyt_not_found).getVisibility());
        // A null adapter shows that no list was ever set up, and together with the hidden progress
        // bar and hidden not-found layout it shows that no request was started.
        assertNull(((RecyclerView) activity.findViewById(R.id.vertical_courses_list)).getAdapter());
    }

    @Test
    public void rightToLeftLocaleLaysTheScreenOutRightToLeft() {
        Locale locale = Locale.getDefault();
        // Arabic is a right-to-left locale. The assertion below expects the decor view's direction
        // to follow it.
        Locale.setDefault(new Locale("ar"));
        try {
            SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
            assertEquals(View.LAYOUT_DIRECTION_RTL, activity.getWindow().getDecorView().getLayoutDirection());
        } finally {
            // Restores the previous default locale so later tests in the same JVM are not laid out
            // right to left.
            Locale.setDefault(locale);
        }
    }
}
