/*
 * Binds a view that is itself a CircularRevealLinearLayout, handing it back both through getRoot
 * and through the container field, with no search for children.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;

public final class ContainerBinding {
  @NonNull
  private final CircularRevealLinearLayout rootView;

  @NonNull
  public final CircularRevealLinearLayout container;

  private ContainerBinding(@NonNull CircularRevealLinearLayout rootView,
      @NonNull CircularRevealLinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @NonNull
  public CircularRevealLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for a view of any other type; container and root are one
    // object, so changes through either name affect both.
    CircularRevealLinearLayout container = (CircularRevealLinearLayout) rootView;

    return new ContainerBinding((CircularRevealLinearLayout) rootView, container);
  }
}
