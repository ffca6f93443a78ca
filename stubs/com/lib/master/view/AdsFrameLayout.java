// Stand-in for the ad network library's AdsFrameLayout, the frame that holds an ad and its
// loading shimmer: with no ad network here it is a plain FrameLayout.
package com.lib.master.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdsFrameLayout extends FrameLayout {

  public AdsFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
