package ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorridor.mcpe.mods.activity.CategoryActivity;
import com.lorridor.mcpe.mods.activity.WelcomeActivity;

/**
 * Asks for the category's next page when the list reaches its end and no page is loading (the
 * bottom progress bar shows while one is). DataLoadCallback removes it after the last page.
 */
public class ScrollListener extends RecyclerView.OnScrollListener {
    private final CategoryActivity activity;
    private int page = 0;

    public ScrollListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (recyclerView.canScrollVertically(1)
                || activity.binding.progressBarBottom.getVisibility() == View.VISIBLE) {
            return;
        }
        page++;
        activity.binding.progressBarBottom.setVisibility(View.VISIBLE);
        WelcomeActivity.apiClient.fetchData(activity, activity.category.getCategoryId(),
                activity.getIntent().getStringExtra("dataType").toLowerCase(), page,
                new DataLoadCallback(activity));
    }
}
