/*
 * Handles the result of a category page request. Either outcome first hides the shimmer and the
 * bottom progress bar. On success, each item of the "data" array becomes a ContentModel added to
 * categoryItems. When the adapter shows ads, the item is also added to itemsWithAds, where a
 * placeholder of type "nativeAd" is inserted right after the first item.
 */
package ui;

import android.util.Log;
import android.view.View;

import com.lorridor.mcpe.mods.activity.CategoryActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import r2.DownloadException;
import x3.ContentModel;
import z3.ApiClient;

/**
 * Appends a fetched page to the category's list; with ads shown, the ad slot follows the first
 * item. An empty page is the last: the list stops asking for more.
 */
public class DataLoadCallback implements ApiClient.DownloadCallback {
    private final CategoryActivity activity;

    public DataLoadCallback(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        done();
        try {
            JSONArray data = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                ContentModel item = ContentModel.fromJson(data.getJSONObject(i));
                activity.categoryItems.add(item);
                if (activity.adapter.showAds) {
                    activity.itemsWithAds.add(item);
                    // The size is 1 only right after the first item is added to an empty list, so
                    // one placeholder lands at index 1. For example, items A and B give A, the
                    // placeholder, then B.
                    if (activity.itemsWithAds.size() == 1) {
                        activity.itemsWithAds.add(
                                new ContentModel("", "", "nativeAd", "", "", "", "", "", ""));
                    }
                }
            }
            // Checked after the loop, so any page that has items keeps the list's scroll
            // listeners.
            if (data.length() == 0) {
                activity.binding.recyclerView.clearOnScrollListeners();
            }
            activity.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            Log.e("CategoryActivity", "JSONException: " + e.getMessage());
        }
    }

    @Override
    public void onFailure(DownloadException e) {
        done();
        Log.e("CategoryActivity", "failure: " + e.getMessage());
    }

    private void done() {
        activity.binding.shimmerFrameLayout.setVisibility(View.GONE);
        activity.binding.progressBarBottom.setVisibility(View.GONE);
    }
}
