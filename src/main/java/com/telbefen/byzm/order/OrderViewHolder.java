/*
 * Holds the word and meaning text views of one ordered-list row, looked up once when the row view
 * is created.
 */
package com.telbefen.byzm.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telbefen.byzm.R;

public class OrderViewHolder extends RecyclerView.ViewHolder {
    TextView orderWord, orderMeaning;
    public OrderViewHolder(@NonNull View itemView) {
        super(itemView);
        orderWord = itemView.findViewById(R.id.item_order_word);
        orderMeaning = itemView.findViewById(R.id.item_order_meaning);
    }
}
