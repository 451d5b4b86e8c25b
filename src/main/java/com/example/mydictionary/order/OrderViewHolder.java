/*
 * Caches the two TextViews of an item_order row so binding sets text without lookups. The
 * package-private fields are read directly by OrderAdapter.
 */
package com.example.mydictionary.order;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telbefen.byzm.R;

public class OrderViewHolder extends RecyclerView.ViewHolder {

    TextView orderWord;
    TextView orderMeaning;

    public OrderViewHolder(View itemView) {
        super(itemView);
        orderWord = itemView.findViewById(R.id.item_order_word);
        orderMeaning = itemView.findViewById(R.id.item_order_meaning);
    }
}
