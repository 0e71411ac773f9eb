/*
 * Draws one dot per slider page into a LinearLayout and keeps only the current page's dot
 * selected. The constructor subscribes to page changes. Callers must call setPageCount and then
 * show, which rebuilds the dots and marks the current page, because page changes alone never add
 * dots.
 */
package id.go.zaltebex.simpanglima._sliders;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class SliderIndicator {
    private Context mContext;
    private LinearLayout mContainer;
    private SliderView mSliderView;
    private int mDrawable;
    private int mPageCount;

    public SliderIndicator(Context context, LinearLayout container, SliderView sliderView, int drawable) {
        mContext = context;
        mContainer = container;
        mSliderView = sliderView;
        mDrawable = drawable;
        sliderView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    public void setPageCount(int pageCount) {
        mPageCount = pageCount;
    }

    public void show() {
        mContainer.removeAllViews();
        for (int i = 0; i < mPageCount; i++) {
            ImageView dot = new ImageView(mContext);
            // The dot's look in each state comes from this drawable; select only flips each view's
            // selected flag.
            dot.setImageResource(mDrawable);
            dot.setPadding(6, 0, 6, 0);
            mContainer.addView(dot);
        }
        select(mSliderView.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            // E.g. with 4 dots, position 1 selects dot 1 and clears 0, 2 and 3; a position past
            // the last dot selects none.
            mContainer.getChildAt(i).setSelected(i == position);
        }
    }
}
