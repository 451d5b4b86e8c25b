/*
 * Binds the random word list to rows and renders each meaning as HTML. A tap opens the meaning
 * screen for that word and plays its pronunciation over HTTP. Each setModelList call swaps in a
 * whole new list from RandomActivity. Playback uses one static MediaPlayer that all instances of
 * this adapter share and that each tap replaces.
 */
package com.telbefen.byzm.random;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Html;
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

public class RandomAdapter extends RecyclerView.Adapter<RandomViewHolder> {
    /**
     * Empty until the first setModelList, so no rows show before onResume loads words.
     */
    private List<WordModel> mModelList = new ArrayList<>();
    private Context mContext;
    /**
     * Separate from OrderAdapter's player, so the two screens release their clips independently.
     */
    private static MediaPlayer mediaPlayer;

    public RandomAdapter(Context context) {
        mContext = context;
    }

    public void setModelList(List<WordModel> modelList) {
        // Empties the old list object before swapping in the caller's list, which is kept as
        // given, not copied.
        mModelList.clear();
        mModelList = modelList;
    }

    /**
     * prepareAsync() loads the stream off the calling thread, and the player starts once it is
     * ready. I/O failures are only logged and leave the new player unstarted.
     */
    public static void playHttpAudio(String audioUrl){
        Log.i("---mzw---", "audioUrl : " + audioUrl);
        // Release stops and frees the previous clip, so a new tap cuts off the last one.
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
    public RandomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout
                .item_random, parent, false);
        final RandomViewHolder viewHolder =
                new RandomViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MeaningActivity.class);
                // Used directly as the list index because this adapter sits in a plain
                // RecyclerView with no header row. putExtra accepts WordModel only if it is
                // Serializable or Parcelable.
                intent.putExtra("words", mModelList.get(viewHolder.getAdapterPosition()));
                mContext.startActivity(intent);

                //发送音频请求
                playHttpAudio("http://dict.youdao.com/dictvoice?audio="+Uri.encode(mModelList.get(viewHolder.getAdapterPosition()).getWords())+"&type=1");
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RandomViewHolder holder, int position) {
        holder.randomWord.setText(mModelList.get(position).getWords());
        // Meanings may carry HTML markup, which fromHtml turns into styled text instead of showing
        // the raw tags.
        holder.randomMeaning.setText(Html.fromHtml(mModelList.get(position).getMeaning()));
    }

    @Override
    public int getItemCount() {
        return mModelList.size();
    }
}
