/*
 * Binds a menu category row whose root is a CircularRevealLinearLayout holding one required text
 * child. inflate builds the row and delegates to bind, which reuses the root as container and
 * looks up categoryName, throwing with the resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lorridor.mcpe.mods.R;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class for the view {@link R.layout#item_menu_category}. To get an instance of
 * this class, call {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #bind(View)}.
 */
public final class MenuCategoryBinding {
  /**
   * The root of view {@link R.layout#item_menu_category}.
   */
  @NonNull
  private final CircularRevealLinearLayout rootView;

  @NonNull
  public final CircularRevealLinearLayout container;

  @NonNull
  public final MaterialTextView categoryName;

  private MenuCategoryBinding(@NonNull final CircularRevealLinearLayout rootView,
      @NonNull final CircularRevealLinearLayout container,
      @NonNull final MaterialTextView categoryName) {
    this.rootView = rootView;
    this.container = container;
    this.categoryName = categoryName;
  }

  @NonNull
  public CircularRevealLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCategoryBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false so the root comes back; when attachToParent is true the parent must
    // be non-null for the addView below.
    final View root = inflater.inflate(R.layout.item_menu_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCategoryBinding bind(@NonNull final View rootView) {
    // The root is cast before any lookup, so a root of the wrong type fails with
    // ClassCastException even if categoryName would have been found.
    final CircularRevealLinearLayout container = (CircularRevealLinearLayout) rootView;

    final int id = R.id.categoryName;
    final MaterialTextView categoryName = ViewBindings.findChildViewById(rootView, id);
    // With a single child there is no labelled block; the missing-id message is built right here
    // from the one id.
    if (categoryName == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MenuCategoryBinding((CircularRevealLinearLayout) rootView, container, categoryName);
  }
}
