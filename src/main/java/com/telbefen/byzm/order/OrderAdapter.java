/*
 * Binds word and meaning pairs to list rows. A tap on a row opens the meaning screen for that word
 * and plays its pronunciation, fetched over HTTP. The rows come from the list OrderActivity passes
 * in, so anything appended there shows once notifyDataSetChanged is called. Audio goes through one
 * static MediaPlayer that all instances share and that each tap replaces.
 */
package com.telbefen.byzm.order;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telbefen.byzm.R;
import com.telbefen.byzm.data.WordModel;
import com.telbefen.byzm.meaning.MeaningActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before the first setModelList.
     */
    private List<WordModel> mModelList = new ArrayList<>();
    private Context mContext;
    /**
     * Static, so at most one OrderAdapter pronunciation plays at a time, whichever instance
     * started it.
     */
    private static MediaPlayer mediaPlayer;

    public OrderAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setModelList(List<WordModel> modelList) {
        // Keeps the caller's list object as given; the caller must call notifyDataSetChanged
        // afterwards.
        mModelList = modelList;
    }


    /**
     * prepareAsync() loads the stream off the calling thread, and the player starts once it is
     * ready. I/O failures are only logged and leave the new player unstarted.
     */
    public static void playHttpAudio(String audioUrl){
        Log.i("---mzw---", "audioUrl : " + audioUrl);
        // Releasing the previous player cuts off any clip still playing before the field is
        // overwritten.
        if(mediaPlayer != null)
            mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e("playHttpAudio","playHttpAudio:"+e.getMessage());
        }
    }


    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout
                .item_order, parent, false);

        //加入弹出跳转的响应点击事件
        final OrderViewHolder holder = new OrderViewHolder(view);
        // Set once per inflated view but reads the holder's position at click time, so a recycled
        // row opens the word it currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MeaningActivity.class);
                // One is subtracted because the holder's position counts the header row that
                // XRecyclerView places before this adapter's items. For example, the first word
                // reports 1 and reads index 0. putExtra accepts WordModel only if it is
                // Serializable or Parcelable.
                intent.putExtra("words", mModelList.get(
                        holder.getAdapterPosition() - 1));
                mContext.startActivity(intent);

                //发送音频请求
                playHttpAudio("http://dict.youdao.com/dictvoice?audio="+Uri.encode(mModelList.get(holder.getAdapterPosition()-1).getWords())+"&type=1");
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        // Both fields are shown as plain text; the meaning is not parsed as HTML here.
        holder.orderWord.setText(
                mModelList.get(position).getWords());
        holder.orderMeaning.setText(
                mModelList.get(position).getMeaning());
    }

    @Override
    public int getItemCount() {
        return mModelList.size();
    }
}
