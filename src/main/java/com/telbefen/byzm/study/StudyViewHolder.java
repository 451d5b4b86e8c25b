/*
 * Holds the word and meaning TextViews of one item_words row so StudyAdapter can fill them on bind
 * without looking them up again.
 */
package com.telbefen.byzm.study;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbefen.byzm.R;

public class StudyViewHolder extends RecyclerView.ViewHolder{
    TextView words, meaning;
    public StudyViewHolder(View itemView) {
        super(itemView);
        this.words = itemView.findViewById(R.id.item_words);
        this.meaning = itemView.findViewById(R.id.item_meaning);
    }
}
