/*
 * Shows the main screen with a toolbar installed as its action bar, and turns each query submitted
 * in the toolbar's search view into an Intent that starts SearchActivity. onCreate must install
 * the toolbar first, because onCreateOptionsMenu fills that toolbar's menu afterwards.
 */
package com.gardano.ebookhouse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.gardano.ebookhouse.R;

public class MainActivity extends AppCompatActivity {
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.toolbar = findViewById(R.id.toolbar);
        // Making the toolbar the action bar is what places the menu from onCreateOptionsMenu into
        // it. MainActivityTest reads the search item from toolbar.getMenu().
        setSupportActionBar(this.toolbar);
    }

    /**
     * The toolbar's search action: a submitted term opens SearchActivity with it as "search".
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The cast needs menu_main's search item to have a SearchView as its action view, or a
        // ClassCastException is thrown.
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                intent.putExtra("search", query);
                MainActivity.this.startActivity(intent);
                // Returning true marks the submit as handled, so the SearchView does not run its
                // own default search action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // False leaves typing to SearchView's default handling, and nothing is searched
                // until a submit.
                return false;
            }
        });
        return true;
    }
}
