/*
 * Opens the details screen for the tapped item of the list it was given. It also provides
 * openDetails to other listeners in this package, which carries the item and the current screen's
 * data type.
 */
package ui;

import android.app.Activity;
import android.content.Intent;

import com.lorridor.mcpe.mods.activity.EBMM_NextActivity;

import java.util.List;

import v3.GridAdapter;
import x3.ContentModel;

/** A tap on a listed item opens its details, in the screen's data type. */
public class DownloadItemClickListener implements GridAdapter.OnItemClickListener {
    private final Activity activity;
    private final List<ContentModel> items;

    public DownloadItemClickListener(Activity activity, List<ContentModel> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the list given at construction, so that list must be in the same order
        // the grid shows.
        openDetails(activity, items.get(position));
    }

    static void openDetails(Activity activity, ContentModel item) {
        Intent intent = new Intent(activity, EBMM_NextActivity.class);
        intent.putExtra("dataModel", item);
        // Copies the data type from the current screen's intent; if that extra is missing, null is
        // passed on.
        intent.putExtra("dataType", activity.getIntent().getStringExtra("dataType"));
        activity.startActivity(intent);
    }
}
