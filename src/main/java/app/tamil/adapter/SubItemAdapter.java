/*
 * Binds video ids to thumbnail cards in a RecyclerView, building each thumbnail address from the
 * id. The parent's context, saved when a holder is created, is used by Glide. The activity is kept
 * so that a type 2 click listener can load the chosen video into that activity's player.
 */
package app.tamil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.khdev.tamilft.R;
import com.khdev.tamilft.load;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;
import ref.ItemClickHolder;

public final class SubItemAdapter extends RecyclerView.Adapter<SubItemAdapter.SubItemViewHolder> {

    public Context context;
    public ArrayList<SubItem> items;
    /**
     * Read by ItemClickListener on each click to reach the player and button views, so it must be
     * non-null by then.
     */
    public load activity;

    public SubItemAdapter(ArrayList<SubItem> arrayList, load activity) {
        this.items = arrayList;
        this.activity = activity;
    }

    // Keeps the parent's context for image loading and inflates a card.
    @Override
    public final SubItemAdapter.SubItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.sub_list_card, viewGroup, false);
        return new SubItemViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(SubItemAdapter.SubItemViewHolder subItemViewHolder, int i) {
        SubItemViewHolder holder = subItemViewHolder;
        ItemClickHolder currentItem = new ItemClickHolder();
        ArrayList<SubItem> arrayList = this.items;
        // Throws NullPointerException if the list is null. The position must lie in 0..size-1.
        Objects.requireNonNull(arrayList);
        Object obj = arrayList.get(i);
        currentItem.item = obj;
        String videoId = ((SubItem) currentItem.item).videoId;
        Context context = this.context;
        if (context != null) {
            // For id abc, the image requested is hqdefault.jpg under /vi/abc/.
            Glide.with(context).load("https://i.ytimg.com/vi/" + videoId + "/hqdefault.jpg")
                    .into((ImageView) holder.itemView.findViewById(R.id.sub_image));
            holder.itemView.setOnClickListener(new ItemClickListener(this, currentItem, 2));
            return;
        }
        // Without a saved context, binding throws before any image is loaded or any click listener
        // is attached.
        throw new UninitializedPropertyAccessException("lateinit property context has not been initialized");
    }

    @Override
    public final int getItemCount() {
        ArrayList<SubItem> arrayList = this.items;
        Objects.requireNonNull(arrayList);
        return arrayList.size();
    }

    public static final class SubItemViewHolder extends RecyclerView.ViewHolder {
        public SubItemViewHolder(View view) {
            super(view);
        }
    }
}
