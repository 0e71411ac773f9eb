/*
 * Stand-in for ExpandableRelativeLayout of the expandable-layout library, which no registry serves:
 * a RelativeLayout that starts closed; toggle() opens it when closed and closes it when open.
 */
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ExpandableRelativeLayout extends RelativeLayout {

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /**
     * Switches instantly here, whereas the library animates the change over a duration.
     */
    public void toggle() {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }
}
