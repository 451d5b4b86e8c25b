/*
 * Caches the word and meaning TextViews of one study-list row, found by resource id, for
 * StudyAdapter to fill in when binding.
 */
package com.example.mydictionary.study;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telbefen.byzm.R;

public class StudyViewHolder extends RecyclerView.ViewHolder {
    TextView words;
    TextView meaning;

    public StudyViewHolder(View itemView) {
        super(itemView);
        words = itemView.findViewById(R.id.item_words);
        meaning = itemView.findViewById(R.id.item_meaning);
    }
}
