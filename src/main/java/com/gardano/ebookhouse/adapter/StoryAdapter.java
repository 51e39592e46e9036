/*
 * Binds a list of ItemStory objects to RecyclerView rows inflated from row_story. Each row shows
 * the story's title in a TextView, and Picasso loads the story's image URL into the row's
 * ImageView. The adapter keeps the caller's list reference, so later changes to that list show
 * only after the adapter is notified.
 */
package com.gardano.ebookhouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardano.ebookhouse.R;
import com.gardano.ebookhouse.item.ItemStory;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.ItemRowHolder> {
    private final ArrayList<ItemStory> dataList;
    private final Context mContext;

    public StoryAdapter(Context context, ArrayList<ItemStory> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView adds the row itself, while the parent still
        // supplies the row's layout params.
        return new ItemRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_story, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemRowHolder holder, int position) {
        ItemStory singleItem = this.dataList.get(position);
        holder.text.setText(singleItem.getStoryTitle());
        // Picasso loads asynchronously. A new load into a recycled ImageView replaces that view's
        // earlier request, so a reused row does not end up with another story's image.
        Picasso.with(this.mContext).load(singleItem.getStoryImage()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    /**
     * Looks up the row's image and title views once, so binding does not search the view tree
     * every time.
     */
    public static class ItemRowHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView text;

        ItemRowHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.story_image);
            this.text = itemView.findViewById(R.id.story_title);
        }
    }
}
