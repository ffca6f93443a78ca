/*
 * Binds a theme category view, whose root is a CircularRevealLinearLayout, to a title, an inner
 * layout, a card and a RecyclerView, each found by id. bind is the only way in: it looks the four
 * children up in field order and throws naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorridor.mcpe.mods.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class for a theme category view. To get an instance of this class, call
 * {@link #bind(View)}.
 */
public final class ThemeCategoryBinding {
  /**
   * The root view.
   */
  @NonNull
  private final CircularRevealLinearLayout rootView;

  @NonNull
  public final MaterialTextView categoryName;

  @NonNull
  public final CircularRevealLinearLayout layoutMain;

  @NonNull
  public final MaterialCardView seeAllBtn;

  @NonNull
  public final RecyclerView themeRecyclerView;

  /**
   * Called only from bind after all four lookups succeeded, so every argument is non-null.
   */
  private ThemeCategoryBinding(@NonNull final CircularRevealLinearLayout rootView,
      @NonNull final MaterialTextView categoryName,
      @NonNull final CircularRevealLinearLayout layoutMain,
      @NonNull final MaterialCardView seeAllBtn, @NonNull final RecyclerView themeRecyclerView) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.layoutMain = layoutMain;
    this.seeAllBtn = seeAllBtn;
    this.themeRecyclerView = themeRecyclerView;
  }

  @NonNull
  public static ThemeCategoryBinding bind(@NonNull final View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Each step writes id before its lookup; a break leaves id at the failing view, e.g.
    // R.id.seeAllBtn if the first two were found.
    missingId: {
      id = R.id.categoryName;
      MaterialTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      CircularRevealLinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.seeAllBtn;
      MaterialCardView seeAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (seeAllBtn == null) {
        break missingId;
      }

      // The assignment casts the found view to RecyclerView; a view of another type with this id
      // throws ClassCastException here, not the missing-id error.
      id = R.id.themeRecyclerView;
      RecyclerView themeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (themeRecyclerView == null) {
        break missingId;
      }

      // The root is cast after the children; a root of another type fails with ClassCastException
      // at this point.
      return new ThemeCategoryBinding((CircularRevealLinearLayout) rootView, categoryName,
          layoutMain, seeAllBtn, themeRecyclerView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
