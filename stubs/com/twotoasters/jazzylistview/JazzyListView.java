/*
 * Stand-in for the JazzyListView library, which no registry serves: a plain ListView that takes
 * and keeps the transition effect but draws no animation.
 */
package com.twotoasters.jazzylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class JazzyListView extends ListView {
    private int transitionEffect;

    public JazzyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the value, while the library also animates rows with it.
     */
    public void setTransitionEffect(int transitionEffect) {
        this.transitionEffect = transitionEffect;
    }
}
