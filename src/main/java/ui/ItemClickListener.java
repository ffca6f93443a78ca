/*
 * Opens details for a tapped category item, reading it from the adapter's items list at the time
 * of the tap, so the position is looked up in that list.
 */
package ui;

import com.lorridor.mcpe.mods.activity.CategoryActivity;

import v3.GridAdapter;

/** A tap on a category's item opens its details. */
public class ItemClickListener implements GridAdapter.OnItemClickListener {
    private final CategoryActivity activity;

    public ItemClickListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        DownloadItemClickListener.openDetails(activity, activity.adapter.items.get(position));
    }
}
