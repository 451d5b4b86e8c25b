/*
 * Caches the three TextViews of a search row: the word, its meaning, and the position text that
 * SearchAdapter writes on bind and reads back on click.
 */
package com.telbefen.byzm.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbefen.byzm.R;

/**
 * 搜索适配器的holder
 *
 */

public class SearchHolder extends RecyclerView.ViewHolder{
    TextView itemWord,itemMeaning,itemPosition;
    public SearchHolder(View itemView) {
        super(itemView);
        itemWord = itemView.findViewById(R.id.item_search_words);
        itemMeaning = itemView.findViewById(R.id.item_search_meaning);
        itemPosition = itemView.findViewById(R.id.item_position);
    }

}
