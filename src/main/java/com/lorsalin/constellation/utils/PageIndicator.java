/*
 * Draws a row of dot views in a LinearLayout that track a ViewPager's selected page. updateSize
 * rebuilds the dots for a page count and keeps the selected index in range, and onPageSelected
 * records the new page and recolours the dots. The indicator must be added to the pager as a
 * page-change listener for selection to follow swipes.
 */
package com.lorsalin.constellation.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page, in the given container. The dot of the selected page is dark, the
 * others are light grey.
 */
public class PageIndicator implements ViewPager.OnPageChangeListener {
    private static final int COLOR_SELECTED = 0xFF282828;
    private static final int COLOR_NORMAL = 0xFFCCCCCC;
    private Context mContext;
    private LinearLayout mContainer;
    /**
     * Starts at 0, so the first dot is selected until a page is chosen.
     */
    private int mSelected;

    public PageIndicator(Context context, LinearLayout container, int count) {
        mContext = context;
        mContainer = container;
        updateSize(count);
    }

    public void updateSize(int count) {
        mContainer.removeAllViews();
        // Clamps the selection to the last dot: with a count of 3 and mSelected 5 it becomes
        // min(5, 2) = 2; with a count of 0 it becomes 0 and no dot is drawn.
        mSelected = Math.min(mSelected, Math.max(count - 1, 0));
        // Dots are 6dp wide with 3dp on each side, so neighbouring dots sit 6dp apart.
        int size = ToolUtils.dip2px(mContext, 6);
        int margin = ToolUtils.dip2px(mContext, 3);
        for (int i = 0; i < count; i++) {
            View dot = new View(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            dot.setLayoutParams(params);
            mContainer.addView(dot);
        }
        showSelected();
    }

    private void showSelected() {
        // Recolours every child of the container, with a new oval drawable for each, so the
        // container should hold only the dots.
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == mSelected ? COLOR_SELECTED : COLOR_NORMAL);
            mContainer.getChildAt(i).setBackground(shape);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mSelected = position;
        showSelected();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
