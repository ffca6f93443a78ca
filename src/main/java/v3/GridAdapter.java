/*
 * RecyclerView adapter that shows ContentModel items as ThemeItemBinding cards. Each row is filled
 * by the static bindItem, which takes the holder, item, subscription flag and listener as
 * arguments so other code holding a ViewHolder can fill a card the same way. The subscription flag
 * is adapter state that only updateState changes. Taps are passed on by position, and the caller
 * resolves the item from its own list.
 */
package v3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.ui.binding.ThemeItemBinding;
import x3.ContentModel;

/**
 * Items as cards (thumbnail, title, version, size); premium items carry a mark for users who are
 * not subscribed.
 */
public class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ThemeItemBinding binding;

        public ViewHolder(ThemeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final Context context;
    private final ArrayList<ContentModel> items;
    private final OnItemClickListener listener;
    /**
     * Starts false, so premium marks show until updateState(true) is called.
     */
    private boolean subscribed;

    public GridAdapter(Context context, ArrayList<ContentModel> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void updateState(boolean subscribed) {
        this.subscribed = subscribed;
        // Every row is rebound, because the premium mark on any card may change with the flag.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ThemeItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, items.get(position), subscribed, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Shows the item on the card; a tap reports the card's position. */
    public static void bindItem(ViewHolder holder, ContentModel item, boolean subscribed,
                                OnItemClickListener listener) {
        ThemeItemBinding binding = holder.binding;
        // Shows the data layout and hides adsAndShimmer, so a recycled holder left in the other
        // state still shows the item.
        binding.layoutOfData.setVisibility(View.VISIBLE);
        binding.adsAndShimmer.setVisibility(View.GONE);
        Glide.with(binding.themeImage).load(item.getImage()).into(binding.themeImage);
        binding.txtTitle.setText(item.getName());
        binding.txtVersion.setText(item.getSupportVersion());
        binding.downloadSize.setText(item.getSize());
        // Example: price "1" with subscribed false shows the mark; price "0", or subscribed true,
        // hides it. equals is called on the price, so the item must have one.
        binding.layoutPremium.setVisibility(
                item.getPrice().equals("1") && !subscribed ? View.VISIBLE : View.GONE);
        // Reads the position when the tap happens, for the same reason as in CategoryAdapter.
        binding.layoutOfData.setOnClickListener(
                v -> listener.onItemClick(holder.getBindingAdapterPosition()));
    }
}
