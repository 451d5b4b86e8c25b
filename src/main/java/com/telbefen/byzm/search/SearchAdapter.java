/*
 * Binds WordModel results into item_search rows and opens MeaningActivity with the tapped model
 * under the extra "words". Each row writes its own index as text into item_position on bind, and
 * the click handler parses that text back to pick the model from the list.
 */
package com.telbefen.byzm.search;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbefen.byzm.R;
import com.telbefen.byzm.data.WordModel;
import com.telbefen.byzm.meaning.MeaningActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面的适配器
 *
 */

public class SearchAdapter extends RecyclerView.Adapter<SearchHolder>{
    private Context mContext;
    private List<WordModel> mList = new ArrayList<>();
    /**
     * Refers only to the most recently created holder, not to the row that is clicked.
     */
    private SearchHolder mHolder;

    public SearchAdapter(Context mContext){
        this.mContext = mContext;
    }

    public void setList(List<WordModel> mList) {
        this.mList = mList;
    }

    @Override
    public SearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search,parent,false);
        mHolder = new SearchHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("mHolder.itemPosition.getText():"+mHolder.itemPosition.getText());
                // The index comes from the clicked row's own text; a row bound at position 3 shows
                // "3", which parses to 3 and selects mList.get(3).
                int position = Integer.parseInt(((TextView) v.findViewById(R.id.item_position)).getText()+"");
                WordModel model = mList.get(position);
                Intent intent =  new Intent(mContext,MeaningActivity.class);
                intent.putExtra("words",model);
                mContext.startActivity(intent);
            }
        });

        return mHolder;
    }

    @Override
    public void onBindViewHolder(SearchHolder holder, int position) {
        holder.itemWord.setText(mList.get(position).getWords());
        // Meanings are stored as HTML, so they are parsed before display.
        holder.itemMeaning.setText(Html.fromHtml(mList.get(position).getMeaning()));
        // The click handler depends on this text holding a plain integer index.
        holder.itemPosition.setText(""+position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

}
