/*
 * Shows a list of WordModel entries as rows of a word plus its meaning rendered from HTML, and
 * opens MeaningActivity with the tapped entry passed as the "words" extra. The click listener
 * reads mModelList when the tap happens, so a tap uses whatever list setModelList last stored.
 */
package com.example.mydictionary.random;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telbefen.byzm.R;
import com.telbefen.byzm.data.WordModel;
import com.example.mydictionary.meaning.MeaningActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * description: 用来显示随机界面Adapter
 */

public class RandomAdapter extends RecyclerView.Adapter<RandomViewHolder> {
    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 until a list is set.
     */
    private List<WordModel> mModelList = new ArrayList<>();

    public RandomAdapter(Context context) {
        mContext = context;
    }

    /**
     * Clears the list held until now, then keeps the caller's list by reference; nothing here
     * notifies the RecyclerView, so the caller has to trigger the refresh.
     */
    public void setModelList(List<WordModel> modelList) {
        mModelList.clear();
        mModelList = modelList;
    }

    @NonNull
    @Override
    public RandomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_random, parent, false);
        final RandomViewHolder viewHolder = new RandomViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MeaningActivity.class);
                // The position is read at click time rather than at creation, because one holder
                // is reused for many rows.
                intent.putExtra("words", mModelList.get(viewHolder.getAdapterPosition()));
                mContext.startActivity(intent);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RandomViewHolder holder, int position) {
        holder.randomWord.setText(mModelList.get(position).getWords());
        // Meanings are parsed as HTML, so tags stored in them show up as formatting.
        holder.randomMeaning.setText(Html.fromHtml(mModelList.get(position).getMeaning()));
    }

    @Override
    public int getItemCount() {
        return mModelList.size();
    }
}
