/*
 * Holds the word and meaning text views of one random-list row, looked up once per inflated row
 * view.
 */
package com.telbefen.byzm.random;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telbefen.byzm.R;

public class RandomViewHolder extends RecyclerView.ViewHolder {
    TextView randomWord, randomMeaning;
    public RandomViewHolder(@NonNull View itemView) {
        super(itemView);
        randomWord = itemView.findViewById(R.id.item_random_word);
        randomMeaning = itemView.findViewById(R.id.item_random_meaning);
    }
}
