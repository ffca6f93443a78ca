/*
 * Binds a view that must itself be a CircularRevealLinearLayout, exposing it as both root and
 * container without searching its children.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;

public final class NativeAdBinding {
  @NonNull
  private final CircularRevealLinearLayout rootView;

  @NonNull
  public final CircularRevealLinearLayout container;

  private NativeAdBinding(@NonNull CircularRevealLinearLayout rootView,
      @NonNull CircularRevealLinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @NonNull
  public CircularRevealLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any other view type; root and container end up as the
    // same object.
    CircularRevealLinearLayout container = (CircularRevealLinearLayout) rootView;

    return new NativeAdBinding((CircularRevealLinearLayout) rootView, container);
  }
}
