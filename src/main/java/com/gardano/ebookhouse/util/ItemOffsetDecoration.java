/*
 * Gives every RecyclerView item the same spacing on all four sides, read once in pixels from a
 * dimension resource.
 */
package com.gardano.ebookhouse.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    private final int mItemOffset;

    public ItemOffsetDecoration(Context context, int itemOffsetId) {
        // getDimensionPixelSize rounds to whole pixels. Two neighbouring items each add their own
        // offset, so a 4px offset gives an 8px gap between them.
        this.mItemOffset = context.getResources().getDimensionPixelSize(itemOffsetId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(this.mItemOffset, this.mItemOffset, this.mItemOffset, this.mItemOffset);
    }
}
