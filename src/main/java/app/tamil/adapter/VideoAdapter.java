/*
 * Binds a list of video entries to the same card layout the featured list uses, setting the title
 * and passing the entry's videoId field to Glide as the image source. The context is saved when a
 * holder is created and read through requireContext during binding. Each card gets a touch
 * listener for pressed shading. It also gets a click listener of type 1, which reads a Firestore
 * document and dispatches the clicked entry.
 */
package app.tamil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.khdev.tamilft.R;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;
import ref.ItemClickHolder;

public final class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    public Context context;
    public ArrayList<VideoItem> items;
    public String[] split_youtubeID;

    public VideoAdapter(ArrayList<VideoItem> arrayList) {
        this.items = arrayList;
    }

    // Inflates a card and keeps the parent's context for image loading.
    @Override
    public final VideoAdapter.VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.main_list_card, viewGroup, false);
        Context context = viewGroup.getContext();
        // Overwritten on every inflate. requireContext needs onCreateViewHolder to have run first.
        this.context = context;
        return new VideoViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(VideoAdapter.VideoViewHolder videoViewHolder, int i) {
        VideoViewHolder holder = videoViewHolder;
        // A new holder is made on every bind, so each click listener keeps the entry bound at this
        // position.
        ItemClickHolder currentItem = new ItemClickHolder();
        ArrayList<VideoItem> arrayList = this.items;
        Objects.requireNonNull(arrayList);
        Object obj = arrayList.get(i);
        currentItem.item = obj;
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(
                ((VideoItem) currentItem.item).title
        );
        // The videoId value goes to Glide unchanged, so it has to be something Glide can load,
        // such as a full image URL.
        Glide.with(requireContext()).load(((VideoItem) currentItem.item).videoId)
                .into((ImageView) holder.itemView.findViewById(R.id.image));
        holder.itemView.setOnTouchListener(new VideoTouchListener(holder));
        holder.itemView.setOnClickListener(new ItemClickListener(this, currentItem, 1));
    }

    @Override
    public final int getItemCount() {
        ArrayList<VideoItem> arrayList = this.items;
        Objects.requireNonNull(arrayList);
        // Throws NullPointerException if the list is null. An empty list shows no cards.
        return arrayList.size();
    }

    /**
     * Throws UninitializedPropertyAccessException until a holder has been created and a context
     * has been saved.
     */
    public final Context requireContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        throw new UninitializedPropertyAccessException("lateinit property context has not been initialized");
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public VideoViewHolder(View view) {
            super(view);
        }
    }
}
