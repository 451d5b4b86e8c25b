/*
 * Caches the word, meaning and hidden position TextViews of one search-result row; SearchAdapter's
 * click handler reads the position field to find the tapped entry.
 */
package com.example.mydictionary.search;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telbefen.byzm.R;

public class SearchHolder extends RecyclerView.ViewHolder{
    TextView itemWord;
    TextView itemMeaning;
    TextView itemPosition;
    public SearchHolder(View itemView) {
        super(itemView);
        itemWord = itemView.findViewById(R.id.item_search_words);
        itemMeaning = itemView.findViewById(R.id.item_search_meaning);
        itemPosition = itemView.findViewById(R.id.item_position);
    }
}
