/*
 * Shows the stories that match a search string passed in the launching intent. onCreate sets up
 * the toolbar, list and ad banner, packs the query into a request and starts SearchTask. The task
 * shows the progress bar, fetches the response off the main thread, parses it into mListItem and
 * hands the list to displayData. displayData binds the adapter and decides whether the not-found
 * panel shows, while showProgress is the one place that swaps the progress bar for the list.
 */
package com.gardano.ebookhouse.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardano.ebookhouse.R;
import com.gardano.ebookhouse.adapter.StoryAdapter;
import com.gardano.ebookhouse.item.ItemStory;
import com.gardano.ebookhouse.util.API;
import com.gardano.ebookhouse.util.BannerAds;
import com.gardano.ebookhouse.util.Constant;
import com.gardano.ebookhouse.util.IsRTL;
import com.gardano.ebookhouse.util.ItemOffsetDecoration;
import com.gardano.ebookhouse.util.JsonUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends AppCompatActivity {
    StoryAdapter adapter;
    LinearLayout mAdViewLayout;
    String search;
    public RecyclerView recyclerView;
    ArrayList<ItemStory> mListItem;
    Toolbar toolbar;
    private LinearLayout lyt_not_found;
    private ProgressBar progressBar;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept every view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_item);
        IsRTL.ifSupported(this);
        this.toolbar = findViewById(R.id.toolbar);
        this.toolbar.setTitle(getString(R.string.menu_search));
        setSupportActionBar(this.toolbar);
        this.toolbar.setTitleTextAppearance(this, R.style.RobotoTextViewStyle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        this.search = getIntent().getStringExtra("search");
        this.mListItem = new ArrayList<>();
        this.lyt_not_found = findViewById(R.id.lyt_not_found);
        this.progressBar = findViewById(R.id.progressBar);
        this.recyclerView = findViewById(R.id.vertical_courses_list);
        this.recyclerView.setHasFixedSize(true);
        // false keeps items in normal, non-reversed order.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(this, R.dimen.item_offset);
        this.recyclerView.addItemDecoration(itemDecoration);
        API api = new API();
        // The request starts as the fields Gson serializes from a fresh API object, with the
        // method name and query added alongside them; the whole JSON text then goes through
        // API.toBase64 before being sent to Constant.API_URL.
        JsonObject json = (JsonObject) new Gson().toJsonTree(api);
        json.addProperty("method_name", "get_search_stories");
        json.addProperty("search", this.search);
        // Without a network no task starts, so the progress bar, list and not-found panel keep the
        // visibility they were inflated with.
        if (JsonUtils.isNetworkAvailable(this)) {
            new SearchTask(API.toBase64(json.toString())).execute(Constant.API_URL);
        }
        this.mAdViewLayout = findViewById(R.id.adView);
        BannerAds.ShowBannerAds(this, this.mAdViewLayout);
    }

    /**
     * Builds a new adapter over the whole mListItem each time it runs. Shows the not-found panel
     * exactly when the adapter reports zero items, for example when the response array was empty.
     */
    private void displayData() {
        this.adapter = new StoryAdapter(this, this.mListItem);
        this.recyclerView.setAdapter(this.adapter);
        if (this.adapter.getItemCount() == 0) {
            this.lyt_not_found.setVisibility(View.VISIBLE);
        } else {
            this.lyt_not_found.setVisibility(View.GONE);
        }
    }

    private class SearchTask extends AsyncTask<String, Void, String> {
        String base64;

        private SearchTask(String base64) {
            this.base64 = base64;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(true);
        }

        @Override
        protected String doInBackground(String... strings) {
            // strings[0] is the URL given to execute. onPostExecute treats a null or empty return
            // from JsonUtils.getJSONString as no result.
            return JsonUtils.getJSONString(strings[0], this.base64);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            SearchActivity.this.showProgress(false);
            JSONArray jsonArray;
            // A null or empty response shows only the not-found panel; displayData is not called,
            // so the list is left without an adapter.
            if (result == null || result.length() == 0) {
                SearchActivity.this.lyt_not_found.setVisibility(View.VISIBLE);
            } else {
                try {
                    // Expects an object whose "ONLINE_STORY_APP" array holds one object per story,
                    // with string fields id, story_title and story_image.
                    jsonArray = new JSONObject(result).getJSONArray("ONLINE_STORY_APP");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);
                        ItemStory objItem = new ItemStory();
                        objItem.setId(json.getString("id"));
                        objItem.setStoryTitle(json.getString("story_title"));
                        objItem.setStoryImage(json.getString("story_image"));
                        SearchActivity.this.mListItem.add(objItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SearchActivity.this.displayData();
            }
        }
    }

    /**
     * Showing hides both the list and the not-found panel. Hiding brings the list back but leaves
     * the not-found panel as it is, so callers set that panel themselves afterwards.
     */
    private void showProgress(boolean show) {
        if (show) {
            this.progressBar.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            this.lyt_not_found.setVisibility(View.GONE);
            return;
        }
        this.progressBar.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the toolbar's up arrow is handled here, and it acts like back; other items go to
        // the superclass.
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
