/*
 * Shows search results as rows of a word and its HTML meaning, and opens MeaningActivity for a
 * tapped result. On each bind, a row stores its list position as text in a hidden TextView. The
 * click handler parses that text back into an int to pick the WordModel from mList. setList swaps
 * the list reference without notifying the RecyclerView, so the caller must refresh the view.
 */
package com.example.mydictionary.search;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telbefen.byzm.R;
import com.telbefen.byzm.data.WordModel;
import com.example.mydictionary.meaning.MeaningActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * description: 搜索视图Adapter
 */

public class SearchAdapter extends RecyclerView.Adapter<SearchHolder> {
    private Context mContext;
    private List<WordModel> mList = new ArrayList<>();
    /**
     * Set to the most recently created holder; each new holder overwrites it.
     */
    private SearchHolder mHolder;

    public SearchAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<WordModel> list) {
        mList = list;
    }

    @NonNull
    @Override
    public SearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search, parent, false);
        mHolder = new SearchHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("mHolder.itemPosition.getText():" + mHolder.itemPosition.getText());
                // 位置保存在条目中隐藏的文本框里
                TextView srhPos = v.findViewById(R.id.item_position);
                // Example: a row bound at position 3 holds the text "3", which parses to 3 and
                // selects mList.get(3).
                int position = Integer.parseInt(srhPos.getText() + "");
                WordModel word = mList.get(position);
                Intent intent = new Intent(mContext, MeaningActivity.class);
                intent.putExtra("words", word);
                mContext.startActivity(intent);
            }
        });
        return mHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHolder holder, int position) {
        holder.itemWord.setText(mList.get(position).getWords());
        holder.itemMeaning.setText(Html.fromHtml(mList.get(position).getMeaning()));
        // Written on every bind, so a recycled row carries its new position rather than the one it
        // had when it was created.
        holder.itemPosition.setText(position + "");
    }

    @Override
    public int getItemCount() {

        return mList.size();
    }
}
