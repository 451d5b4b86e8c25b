/*
 * Adapter that lists WordModel rows, each showing a word and its meaning. Clicking a row opens
 * MeaningActivity with a WordModel from the list under the "words" extra, which MeaningPresenter
 * reads back.
 */
package com.example.mydictionary.order;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telbefen.byzm.R;
import com.telbefen.byzm.data.WordModel;
import com.example.mydictionary.meaning.MeaningActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setModelList is called.
     */
    private List<WordModel> mModelList = new ArrayList<>();
    private Context mContext;

    public OrderAdapter(Context context) {
        mContext = context;
    }

    public void setModelList(List<WordModel> modelList) {
        // Keeps the caller's list reference and sends no change notification here.
        mModelList = modelList;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order,parent,false);
        final OrderViewHolder holder = new OrderViewHolder(view);

        // Set once per holder; the position is read from the holder at click time, so recycled
        // holders follow their current row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            Intent intent = new Intent(mContext, MeaningActivity.class);
            intent.putExtra("words",mModelList.get(holder.getAdapterPosition() -1));
            mContext.startActivity(intent);

            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {

        // Text comes straight from the model at this position.
        holder.orderWord.setText(mModelList.get(position).getWords());
        holder.orderMeaning.setText(mModelList.get(position).getMeaning());
    }

    @Override
    public int getItemCount() {
        return mModelList.size();
    }

}
