/*
 * Shows one category as a two-column grid, with a native-ad slot when ads apply, after binding the
 * inflated layout by hand. For the titles Trending and Featured, the whole item list comes from
 * the intent. Any other title gets a CategoryModel from the intent, asks WelcomeActivity.apiClient
 * for its items with this activity wrapped in the load callback, and gets a scroll listener. The
 * interstitial counter in WelcomeActivity.userPreferences is shared with the other screens that
 * run the same check. onResume passes the current subscription state to the adapter each time the
 * screen returns.
 */
package com.lorridor.mcpe.mods.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorridor.mcpe.mods.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import ui.AdListener;
import ui.BackClickListener;
import ui.BaseActivity;
import ui.DataLoadCallback;
import ui.ItemClickListener;
import ui.ScrollListener;
import ui.SearchClickListener;

import adapters.CategoryAdapter;

public class CategoryActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public databinding.CategoryBinding binding;

    public x3.CategoryModel category;

    public CategoryAdapter adapter;
    /**
     * Starts as an empty list, so the fetch path has a non-null list to lay out before any data
     * arrives.
     */
    public ArrayList<x3.ContentModel> categoryItems = new ArrayList<>();
    public String categoryTitle;
    /**
     * Built only when ads are enabled and the user is not subscribed. In that case the adapter
     * holds this list instead of categoryItems.
     */
    public ArrayList<x3.ContentModel> itemsWithAds;
    public int nextAdIndex = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_category, null, false);
        // reported when a required view is missing
        int viewId = R.id.btnBack;
        ShapeableImageView btnBack = ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack != null) {
            viewId = R.id.btnSearch;
            ShapeableImageView btnSearch = ViewBindings.findChildViewById(view, R.id.btnSearch);
            if (btnSearch != null) {
                viewId = R.id.includeToolBar;
                if (ViewBindings.findChildViewById(view, R.id.includeToolBar) != null) {
                    viewId = R.id.layoutShimmer;
                    if (ViewBindings.findChildViewById(view, R.id.layoutShimmer) != null) {
                        viewId = R.id.progressBarBottom;
                        ProgressBar progressBarBottom = ViewBindings.findChildViewById(view, R.id.progressBarBottom);
                        if (progressBarBottom != null) {
                            viewId = R.id.recyclerView;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView);
                            if (recyclerView != null) {
                                viewId = R.id.shimmerFrameLayout;
                                ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(view,
                                        R.id.shimmerFrameLayout);
                                if (shimmerFrameLayout != null) {
                                    viewId = R.id.txtTitle;
                                    MaterialTextView txtTitle = ViewBindings.findChildViewById(view, R.id.txtTitle);
                                    if (txtTitle != null) {
                                        // The layout's root must be a
                                        // CircularRevealRelativeLayout, or this cast throws
                                        // ClassCastException.
                                        CircularRevealRelativeLayout root = (CircularRevealRelativeLayout) view;
                                        binding = new databinding.CategoryBinding(root, btnBack, btnSearch,
                                                progressBarBottom, recyclerView, shimmerFrameLayout, txtTitle);
                                        setContentView(root);


                                        if (WelcomeActivity.appPreferences.isAdsEnabled()) {
                                            if (!WelcomeActivity.userPreferences.isSubscribed()) {
                                                // Each opening adds one to the counter, and the
                                                // interstitial shows when the counter equals
                                                // SplashActivity.adsCountOne, after which it
                                                // restarts at 0. With adsCountOne at 3, for
                                                // instance, the counter reads 0, 1, 2, 3, so every
                                                // fourth opening shows the ad. Nothing is counted
                                                // when ads are off or the user is subscribed.
                                                int adCount = WelcomeActivity.userPreferences.getAdCounter();
                                                if (adCount == SplashActivity.adsCountOne) {
                                                    WelcomeActivity.interstitialAds.show(this, new AdListener(this));
                                                    WelcomeActivity.userPreferences.setAdCounter(0);
                                                } else {
                                                    WelcomeActivity.userPreferences.setAdCounter(adCount + 1);
                                                }
                                            }
                                        }

                                        // The categoryTitle extra is required, because trim is
                                        // called on it below without a null check.
                                        categoryTitle = getIntent().getStringExtra("categoryTitle");

                                        // The one extra key "categoryList" carries an ArrayList of
                                        // ContentModel for these two titles and a single
                                        // CategoryModel for every other title, so the sender must
                                        // pick the type that matches the title. The shimmer
                                        // loading view shows only in the fetch path.
                                        if (categoryTitle.trim().equalsIgnoreCase("Trending") || categoryTitle.trim().equalsIgnoreCase("Featured")) {
                                            binding.txtTitle.setText(categoryTitle);
                                            categoryItems = (ArrayList<x3.ContentModel>) getIntent().getSerializableExtra("categoryList");
                                            binding.shimmerFrameLayout.setVisibility(View.GONE);
                                        } else {
                                            category = (x3.CategoryModel) getIntent().getSerializableExtra("categoryList");
                                            binding.shimmerFrameLayout.setVisibility(View.VISIBLE);
                                            // The dataType extra is required as well; it is
                                            // lowercased before being sent.
                                            WelcomeActivity.apiClient.fetchData(this, category.getCategoryId(),
                                                    getIntent().getStringExtra("dataType").toLowerCase(), 0, new DataLoadCallback(this));
                                        }
                                        binding.btnBack.setOnClickListener(new BackClickListener(this));

                                        binding.txtTitle.setText(getIntent().getStringExtra("categoryTitle"));
                                        binding.btnSearch.setOnClickListener(new SearchClickListener(this));
                                        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
                                        ItemClickListener itemClickListener = new ItemClickListener(this);

                                        adapter = new CategoryAdapter(this, itemClickListener);
                                        binding.recyclerView.setAdapter(adapter);

                                        if (WelcomeActivity.appPreferences.isAdsEnabled()) {
                                            if (!WelcomeActivity.userPreferences.isSubscribed()) {
                                                int j = 0;
                                                itemsWithAds = new ArrayList<>();

                                                // a native ad goes right after the first item
                                                int i = 0;
                                                while (i < categoryItems.size()) {
                                                    if (i == 0) {
                                                        if (i == j) {
                                                            itemsWithAds.add(categoryItems.get(i));
                                                            i++;
                                                            j = 2;
                                                        }
                                                        itemsWithAds.add(new x3.ContentModel("", "", "nativeAd", "", "", "", "", "", ""));
                                                        continue;
                                                    }
                                                    itemsWithAds.add(categoryItems.get(i));
                                                    i++;
                                                }
                                                // Every branch sets items and showAds together, so
                                                // the flag is true exactly when the list was built
                                                // with the placeholder step.
                                                adapter.items = itemsWithAds;
                                                adapter.showAds = true;
                                            } else {
                                                adapter.items = categoryItems;
                                                adapter.showAds = false;
                                            }
                                        } else {
                                            adapter.items = categoryItems;
                                            adapter.showAds = false;
                                        }
                                        adapter.notifyDataSetChanged();


                                        // Lists passed whole through the intent get no scroll
                                        // listener; only categories loaded through fetchData do.
                                        if (!categoryTitle.trim().equalsIgnoreCase("Trending") && !categoryTitle.trim().equalsIgnoreCase("Featured")) {
                                            binding.recyclerView.addOnScrollListener(new ScrollListener(this));

                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. getResourceName turns viewId into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The subscription can change on another screen, so the flag is read again and every row
        // is rebound on each return. The adapter was created in onCreate, which always runs before
        // onResume.
        adapter.subscribed = WelcomeActivity.userPreferences.isSubscribed();
        adapter.notifyDataSetChanged();
    }
}
