/*
 * Binds a list of featured entries to cards in a RecyclerView, showing each entry's title and an
 * image that Glide loads from its URL. The context Glide needs is saved when a holder is created
 * and read back through requireContext during binding. Each bound card gets a touch listener that
 * shades it while pressed. It also gets a click listener of type 0, which reads a Firestore
 * document and hands the clicked entry to a task dispatcher.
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
import com.khdev.tamilft.MainActivity;
import com.khdev.tamilft.R;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;
import ref.ItemClickHolder;

public final class FeaturedAdapter extends RecyclerView.Adapter<FeaturedAdapter.FeaturedViewHolder> {

    public Context context;
    public ArrayList<FeaturedItem> items;
    public String[] split_youtubeID;

    /**
     * The activity argument is not stored. Only the list reference is kept, so the adapter reads
     * whatever that list holds at bind time.
     */
    public FeaturedAdapter(ArrayList<FeaturedItem> arrayList, MainActivity mainActivity) {
        this.items = arrayList;
    }

    // Inflates a card and keeps the parent's context for image loading.
    @Override
    public final FeaturedAdapter.FeaturedViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.main_list_card, viewGroup, false);
        Context context = viewGroup.getContext();
        // Overwritten on every inflate. requireContext depends on onCreateViewHolder having run at least once.
        this.context = context;
        return new FeaturedViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(FeaturedAdapter.FeaturedViewHolder featuredViewHolder, int i) {
        FeaturedViewHolder holder = featuredViewHolder;
        // A new holder is made on every bind, so the click listener keeps the entry bound at this
        // position instead of looking the position up later.
        ItemClickHolder currentItem = new ItemClickHolder();
        ArrayList<FeaturedItem> arrayList = this.items;
        // Throws NullPointerException if no list was supplied. The position must lie in 0..size-1,
        // or get throws.
        Objects.requireNonNull(arrayList);
        Object obj = arrayList.get(i);
        currentItem.item = obj;
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(
                ((FeaturedItem) currentItem.item).title
        );
        Glide.with(requireContext()).load(((FeaturedItem) currentItem.item).imageUrl)
                .into((ImageView) holder.itemView.findViewById(R.id.image));
        holder.itemView.setOnTouchListener(new FeaturedTouchListener(holder));
        holder.itemView.setOnClickListener(new ItemClickListener(this, currentItem, 0));
    }

    @Override
    public final int getItemCount() {
        ArrayList<FeaturedItem> arrayList = this.items;
        Objects.requireNonNull(arrayList);
        // An empty list gives zero cards, so no holder is created and no context is saved.
        return arrayList.size();
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateViewHolder has stored a context.
     */
    public final Context requireContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        throw new UninitializedPropertyAccessException("lateinit property context has not been initialized");
    }

    public static final class FeaturedViewHolder extends RecyclerView.ViewHolder {
        public FeaturedViewHolder(View view) {
            super(view);
        }
    }
}
