/*
 * A ListView that, after setExpanded(true), measures tall enough to lay out every row at once
 * rather than scrolling inside a fixed height.
 */
package com.fennefen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

public class ExandableListView extends ListView {
    boolean expanded = false;

    public ExandableListView(Context context) {
        super(context);
    }

    public ExandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits the 30 bits MeasureSpec leaves
        // beside its 2 mode bits.
        if (isExpanded()) {
            // Calculate entire height by providing a very large height hint.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                    MeasureSpec.AT_MOST);

            super.onMeasure(widthSpec, expandSpec);

            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = getMeasuredHeight();
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }
    }


    /**
     * Only sets the flag; the new height takes effect at the next measure pass.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
