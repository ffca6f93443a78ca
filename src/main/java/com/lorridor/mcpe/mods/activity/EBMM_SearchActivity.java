/*
 * Searches one data type on the server and shows the matches in a two-column grid. Submitting a
 * query shows the progress view and calls searchData with the lowercased dataType extra. Both the
 * success and failure callbacks refill the shared results list and then call showResults.
 * showResults hides the progress view, shows the empty view when there are no results, and passes
 * the subscription state to the adapter.
 */
package com.lorridor.mcpe.mods.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.ui.binding.SearchBinding;
import r2.DownloadException;
import ui.BaseActivity;
import ui.DownloadItemClickListener;
import v3.GridAdapter;
import x3.ContentModel;
import z3.ApiClient;
import z3.EventLogger;

/**
 * Searches the items of the "dataType" extra on the server; a result opens its details.
 */
public class EBMM_SearchActivity extends BaseActivity {

    SearchBinding binding;
    /**
     * The same list is handed to the adapter and the click listener, and search rewrites it in
     * place.
     */
    private final ArrayList<ContentModel> results = new ArrayList<>();
    private GridAdapter adapter;

    private void search(String text) {
        binding.progressBarLayout.setVisibility(View.VISIBLE);
        binding.noDataLayout.setVisibility(View.GONE);
        WelcomeActivity.apiClient.searchData(this,
                getIntent().getStringExtra("dataType").toLowerCase(), text,
                new ApiClient.DownloadCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // Clearing comes first, so a failed parse never leaves the previous
                        // query's results.
                        results.clear();
                        try {
                            JSONArray data = new JSONObject(response).getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                results.add(ContentModel.fromJson(data.getJSONObject(i)));
                            }
                        } catch (JSONException e) {
                            Log.e("SearchActivity", "JSONException: " + e.getMessage());
                        }
                        showResults();
                    }

                    @Override
                    public void onFailure(DownloadException e) {
                        Log.e("SearchActivity", "failure: " + e.getMessage());
                        // On a network failure the list is emptied, so the empty-state view
                        // appears.
                        results.clear();
                        showResults();
                    }
                });
    }

    private void showResults() {
        binding.progressBarLayout.setVisibility(View.GONE);
        binding.noDataLayout.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
        // Called after every search, whatever the outcome, with the current subscription flag.
        adapter.updateState(WelcomeActivity.userPreferences.isSubscribed());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventLogger.logger.logEvent(this, "search_screen_open");

        binding.txtTitle.setText(getIntent().getStringExtra("dataType"));
        binding.backArrow.setOnClickListener(v -> onBackPressed());
        binding.recyclerviewSearch.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new GridAdapter(this, results, new DownloadItemClickListener(this, results));
        binding.recyclerviewSearch.setAdapter(adapter);
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Only submitted text searches, trimmed of surrounding spaces. Clearing focus
                // takes the cursor out of the field.
                search(query.trim());
                binding.searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the default handling, so no search starts while
                // typing.
                return false;
            }
        });
    }
}
