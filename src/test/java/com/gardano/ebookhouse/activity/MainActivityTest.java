/*
 * Checks that submitting a query in MainActivity's toolbar search view starts SearchActivity and
 * passes the term in the extra "search".
 */
package com.gardano.ebookhouse.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.gardano.ebookhouse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void submittedSearchOpensSearchActivityWithTheTerm() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // AppCompat fills the options menu from a task posted to the main looper, so the looper is
        // idled before the menu is read.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        // Passing true submits the query, which calls the listener's onQueryTextSubmit.
        searchView.setQuery("kingdom", true);

        // Robolectric records the intent given to startActivity without launching the activity,
        // and getNextStartedActivity returns it.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("kingdom", started.getStringExtra("search"));
    }
}
