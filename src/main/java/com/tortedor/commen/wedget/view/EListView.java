/*
 * ListView that measures to the full height of all its items instead of scrolling, for use inside
 * a scrolling parent.
 */
package com.tortedor.commen.wedget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

public class EListView extends ListView {
    private ViewGroup.LayoutParams params;

    public EListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting MAX_VALUE right by two keeps the size within MeasureSpec's 30-bit field.
        // AT_MOST then yields the full height of the items.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
