/*
 * Shows a study word list given at construction, with both the word and the meaning rendered as
 * HTML. A tap opens MeaningActivity with the entry as the "words" extra. A long press removes the
 * entry, animates the removal and saves the shorter list through SPUtils.pushWords. The adapter
 * holds the caller's list by reference, so removals change that list too.
 */
package com.example.mydictionary.study;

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
import com.telbefen.byzm.util.SPUtils;

import java.util.List;

public class StudyAdapter extends RecyclerView.Adapter<StudyViewHolder> {
    private Context mContext;
    private List<WordModel> mModelList;

    public StudyAdapter(Context context, List<WordModel> list) {
        mContext = context;
        mModelList = list;
    }

    @NonNull
    @Override
    public StudyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_words, parent, false);
        final StudyViewHolder holder = new StudyViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WordModel word = mModelList.get(holder.getAdapterPosition());
                Intent intent = new Intent(mContext, MeaningActivity.class);
                intent.putExtra("words", word);
                mContext.startActivity(intent);
            }
        });

        // 长按删除单词并保存列表
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position is read when the press happens, so it matches the row's current
                // place after earlier removals have shifted items.
                int position = holder.getAdapterPosition();
                mModelList.remove(position);
                // The data is removed before the notify call, so getItemCount already reports the
                // smaller size when the RecyclerView updates.
                notifyItemRemoved(position);
                SPUtils.pushWords(mContext, mModelList);
                // Returning true consumes the long press, so the plain click listener does not
                // fire as well.
                return true;
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull StudyViewHolder holder, int position) {
        holder.words.setText(Html.fromHtml(mModelList.get(position).getWords()));
        holder.meaning.setText(Html.fromHtml(mModelList.get(position).getMeaning()));
    }

    @Override
    public int getItemCount() {
        return mModelList.size();
    }

}
