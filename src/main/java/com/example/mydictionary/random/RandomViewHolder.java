/*
 * Holds the word and meaning TextViews of one random-list row, looked up once at construction so
 * that binding does not search the view tree again.
 */
package com.example.mydictionary.random;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telbefen.byzm.R;

public class RandomViewHolder extends RecyclerView.ViewHolder{
    TextView randomWord;
    TextView randomMeaning;
    public RandomViewHolder(View itemView) {
        super(itemView);
        randomWord = itemView.findViewById(R.id.item_random_word);
        randomMeaning = itemView.findViewById(R.id.item_random_meaning);
    }
}
