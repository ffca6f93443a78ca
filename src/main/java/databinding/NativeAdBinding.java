/*
 * Binds an ad slot view. bind finds the slot's two FrameLayout children and returns the binding,
 * or throws an exception naming the first id it could not find.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.lorridor.mcpe.mods.R;

/**
 * The views of layout_native_slot: the slot itself and the two containers a native ad of either
 * network goes into.
 */
public final class NativeAdBinding {
  public final LinearLayout nativeLayout;
  public final FrameLayout nativeContainer;
  public final FrameLayout nativeHolder;

  private NativeAdBinding(LinearLayout nativeLayout, FrameLayout nativeContainer,
      FrameLayout nativeHolder) {
    this.nativeLayout = nativeLayout;
    this.nativeContainer = nativeContainer;
    this.nativeHolder = nativeHolder;
  }

  public static NativeAdBinding bind(View rootView) {
    // id always holds the id currently being looked for. The error below therefore names
    // nativeContainer if the first lookup failed, or nativeHolder if the second did.
    int id = R.id.nativeContainer;
    FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
    if (nativeContainer != null) {
      id = R.id.nativeHolder;
      FrameLayout nativeHolder = ViewBindings.findChildViewById(rootView, id);
      if (nativeHolder != null) {
        // The slot view itself must be a LinearLayout; any other root type fails this cast.
        return new NativeAdBinding((LinearLayout) rootView, nativeContainer, nativeHolder);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
