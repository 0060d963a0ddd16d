/*
 * Binds each ProgramEnitiy to a list row by setting the row's name text and icon drawable, and
 * lets callers drop a row by its position.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldavan.kuaisuchongdiandianchi.R;
import com.meldavan.kuaisuchongdiandianchi.entity.ProgramEnitiy;

public class OptimizationAdapter extends BaseQuickAdapter<ProgramEnitiy, BaseViewHolder> {

    /**
     * layoutResId is the row layout, and it must contain name_textview and icon_imageview because
     * convert fills both.
     */
    public OptimizationAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder holder, ProgramEnitiy item) {
        holder.setText(R.id.name_textview, item.getName());
        holder.setImageDrawable(R.id.icon_imageview, item.getIcon());
    }

    /**
     * position must index an existing row; the row leaves the data and the whole list is then
     * redrawn.
     */
    public void removeData(int position) {
        remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }
}
