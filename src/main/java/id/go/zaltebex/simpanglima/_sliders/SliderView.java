/*
 * ViewPager whose setDurationScroll posts a self-repeating task that advances one page per
 * interval.
 */
package id.go.zaltebex.simpanglima._sliders;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class SliderView extends ViewPager {

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDurationScroll(final int millis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Wraps after the last page, e.g. with 4 pages 3 becomes 0; an adapter must be
                // set, and each call starts another endless loop.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
                postDelayed(this, millis);
            }
        }, millis);
    }
}
