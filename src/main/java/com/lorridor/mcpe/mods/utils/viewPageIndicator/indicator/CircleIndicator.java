/*
 * Draws a horizontal row of round dots, one per page of a ViewPager, and colors the current page's
 * dot. setWithViewPager rebuilds the dots from the adapter's count and registers as a page
 * listener. onPageSelected then recolors every dot whenever the page changes.
 */
package com.lorridor.mcpe.mods.utils.viewPageIndicator.indicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.lorridor.mcpe.mods.R;

/**
 * A row of dots, one per page of the ViewPager given to setWithViewPager; the current page's dot is
 * marked and follows the pager's page changes.
 */
public class CircleIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setWithViewPager(ViewPager viewPager) {
        // Old dots are removed first, so calling this again rebuilds the row instead of adding to
        // it.
        removeAllViews();
        // 8 dp converted to pixels and truncated. At density 2.0 that is 16 px dots with 8 px side
        // margins, so each dot takes 32 px of width.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dot.setLayoutParams(params);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            addView(dot);
        }
        viewPager.addOnPageChangeListener(this);
        // Marks the current page right away, before any page change arrives.
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            ((GradientDrawable) dot.getBackground()).setColor(ContextCompat.getColor(getContext(),
                    i == position ? R.color.colorPrimary : R.color.grey));
            dot.setSelected(i == position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
