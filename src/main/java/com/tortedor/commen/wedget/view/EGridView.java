/*
 * GridView that measures to the full height of all its rows instead of scrolling itself, so it can
 * sit inside a scrolling parent.
 */
package com.tortedor.commen.wedget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class EGridView extends GridView {

    public EGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public EGridView(Context context) {
        super(context);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the size in its low 30 bits, and Integer.MAX_VALUE >> 2 = 536870911
        // fits there. AT_MOST with that bound lets the grid report its full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
