/*
 * Binds a category's items into grid cells that reuse GridAdapter's view holder and item binding.
 * Each position becomes either an in-house ad slot or an ordinary item, and ordinary items go to
 * GridAdapter.bindItem. The owner sets the public items, showAds and subscribed fields, and they
 * are read again each time a row is bound.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorridor.mcpe.mods.activity.BrowserActivity;

import java.util.ArrayList;

import app.ui.binding.ThemeItemBinding;
import v3.GridAdapter;
import x3.ContentModel;

/**
 * A category's items. With showAds, an entry named "nativeAd" is an ad slot: the in-house ad,
 * which opens the browser screen, for users who are not subscribed.
 */
public class CategoryAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder> {
    public ArrayList<ContentModel> items = new ArrayList<>();
    public boolean showAds;
    public boolean subscribed;
    private final Activity activity;
    private final GridAdapter.OnItemClickListener listener;

    public CategoryAdapter(Activity activity, GridAdapter.OnItemClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public GridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridAdapter.ViewHolder(
                ThemeItemBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(GridAdapter.ViewHolder holder, int position) {
        ContentModel item = items.get(position);
        ThemeItemBinding binding = holder.binding;
        // An entry is an ad slot only when showAds is on and its name is exactly nativeAd. With
        // showAds off, the same entry is bound as an ordinary item.
        if (showAds && item.getName().equals("nativeAd")) {
            // For a subscriber the slot is hidden rather than removed, so positions still match
            // items.
            binding.getRoot().setVisibility(subscribed ? View.GONE : View.VISIBLE);
            binding.layoutOfData.setVisibility(View.GONE);
            binding.adsAndShimmer.setVisibility(View.VISIBLE);
            binding.bannerAd.getRoot().setOnClickListener(v -> {
                Intent intent = new Intent(activity, BrowserActivity.class);
                intent.putExtra("inter", "false");
                activity.startActivity(intent);
            });
        } else {
            // Visibility is reset because a recycled holder may come from a hidden ad slot.
            binding.getRoot().setVisibility(View.VISIBLE);
            GridAdapter.bindItem(holder, item, subscribed, listener);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
