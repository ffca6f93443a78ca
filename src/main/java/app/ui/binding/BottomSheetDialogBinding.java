/*
 * Holds typed references to the four required children of the bottom sheet dialog layout, found by
 * id under a CircularRevealLinearLayout root. Both inflate overloads end in bind, which either
 * returns a binding with every field set or throws naming the first id it could not find, so a
 * returned binding never holds a null view.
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
 * A view binding class for the view {@link R.layout#bottom_sheet_dialog}. To get an instance of
 * this class, call {@link #inflate(LayoutInflater)}, {@link #inflate(LayoutInflater, ViewGroup,
 * boolean)} or {@link #bind(View)}.
 */
public final class BottomSheetDialogBinding {
  /**
   * The root of view {@link R.layout#bottom_sheet_dialog}.
   */
  @NonNull
  private final CircularRevealLinearLayout rootView;

  @NonNull
  public final CircularRevealLinearLayout btnCardReward;

  @NonNull
  public final MaterialTextView btnUnLockSkin;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView title;

  private BottomSheetDialogBinding(@NonNull final CircularRevealLinearLayout rootView,
      @NonNull final CircularRevealLinearLayout btnCardReward,
      @NonNull final MaterialTextView btnUnLockSkin, @NonNull final MaterialTextView description,
      @NonNull final MaterialTextView title) {
    this.rootView = rootView;
    this.btnCardReward = btnCardReward;
    this.btnUnLockSkin = btnUnLockSkin;
    this.description = description;
    this.title = title;
  }

  @NonNull
  public CircularRevealLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than the parent;
    // attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    final View root = inflater.inflate(R.layout.bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogBinding bind(@NonNull final View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Lookups run in field order, and id is overwritten before each one, so on a break it still
    // holds the id that failed: if btnCardReward is found but btnUnLockSkin is not, id is
    // R.id.btnUnLockSkin when the block is left.
    missingId: {
      id = R.id.btnCardReward;
      CircularRevealLinearLayout btnCardReward = ViewBindings.findChildViewById(rootView, id);
      if (btnCardReward == null) {
        break missingId;
      }

      id = R.id.btnUnLockSkin;
      MaterialTextView btnUnLockSkin = ViewBindings.findChildViewById(rootView, id);
      if (btnUnLockSkin == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after every child was found and throws ClassCastException if the
      // bound view is not a CircularRevealLinearLayout.
      return new BottomSheetDialogBinding((CircularRevealLinearLayout) rootView, btnCardReward,
          btnUnLockSkin, description, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id is unknown to the view's resources.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
