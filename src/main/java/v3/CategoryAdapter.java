/*
 * RecyclerView adapter that inflates one MenuCategoryBinding per row and shows the category name
 * at that position of the given list. A tap on a row's container goes to the shared
 * GridAdapter.OnItemClickListener with only the row's position, so the caller looks the category
 * up in its own copy of the list.
 */
package v3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.binding.MenuCategoryBinding;
import x3.CategoryModel;

/** The grid of a data type's categories; a tap reports the category's position. */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        final MenuCategoryBinding binding;

        ViewHolder(MenuCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final Context context;
    private final ArrayList<CategoryModel> categories;
    private final GridAdapter.OnItemClickListener listener;

    public CategoryAdapter(Context context, ArrayList<CategoryModel> categories,
                           GridAdapter.OnItemClickListener listener) {
        this.context = context;
        // Kept by reference, so the rows follow the caller's list once the caller notifies the
        // adapter of changes.
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(MenuCategoryBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.categoryName.setText(categories.get(position).getCategoryName());
        // The position is read at tap time rather than bind time, so it stays right after rows
        // move; it is RecyclerView.NO_POSITION for a holder no longer bound.
        holder.binding.container.setOnClickListener(
                v -> listener.onItemClick(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
