/*
 * Shows a shared WordModel list as item_words rows. A tap opens MeaningActivity with that word
 * under the extra "words". A long press removes the word and saves the remaining list through
 * SPUtils.pushWords. The list is kept by reference, so a removal here also changes the caller's
 * list.
 */
package com.telbefen.byzm.study;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telbefen.byzm.R;
import com.telbefen.byzm.data.WordModel;
import com.telbefen.byzm.meaning.MeaningActivity;
import com.telbefen.byzm.util.SPUtils;

import java.util.List;

/**
 * 单词列表的适配器
 *
 */

public class StudyAdapter extends RecyclerView.Adapter<StudyViewHolder> {
    private Context mContext;
    private List<WordModel> mModelList;
    public StudyAdapter(Context mContext, List<WordModel> mModelList){
        this.mContext = mContext;
        this.mModelList = mModelList;
    }
    @Override
    public StudyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_words,parent,false);
        StudyViewHolder holder = new StudyViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //传递数据到详情页
                WordModel model = mModelList.get(holder.getAdapterPosition());
                Intent intent =  new Intent(mContext,MeaningActivity.class);
                intent.putExtra("words",model);
                mContext.startActivity(intent);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position is read when the press happens because rows shift after earlier
                // removals; for example, after row 0 is removed, the row first bound at 2 reports
                // 1.
                int position = holder.getAdapterPosition();
                mModelList.remove(position);
                // Notifying only after the removal keeps the adapter's count and the list size
                // equal during the animation.
                notifyItemRemoved(position);
                // Every removal immediately saves the remaining list.
                SPUtils.pushWords(mContext,mModelList);
                // Returning true consumes the long press, so the tap listener does not also open
                // the detail page.
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(StudyViewHolder holder, int position) {
        // Words are parsed as HTML like meanings, so markup in either field is rendered rather
        // than shown as raw text.
        holder.words.setText(Html.fromHtml(mModelList.get(position).getWords()));
        holder.meaning.setText(Html.fromHtml(mModelList.get(position).getMeaning()));
    }

    @Override
    public int getItemCount() {
        return mModelList.size();
    }
}
