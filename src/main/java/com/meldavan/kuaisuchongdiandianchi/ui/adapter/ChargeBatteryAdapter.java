/*
 * Maps a progress count onto a grid whose cell count never changes.
 */
package com.meldavan.kuaisuchongdiandianchi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tortedor.commen.utils.ResourcesUtils;
import com.meldavan.kuaisuchongdiandianchi.R;

/**
 * The 20 cells of the charge tab's battery grid; the first `progress` of them are lit.
 */
public class ChargeBatteryAdapter extends BaseAdapter {
    private static final int CELLS = 20;
    private final Context context;
    /**
     * Not clamped: 0 or less lights no cell and 20 or more lights all of them. For example, 7
     * lights cells 0 to 6.
     */
    private int progress = 0;

    public ChargeBatteryAdapter(Context context) {
        this.context = context;
    }

    /**
     * notifyDataSetChanged makes the grid recolor each cell with the new count.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CELLS;
    }

    @Override
    public Object getItem(int position) {
        // Returns a Boolean that is true for a lit cell.
        return position < progress;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell gets its color set again below, so reuse can't leave a stale color.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_charge_battery, parent, false);
        cell.setBackgroundColor(ResourcesUtils.getColor(position < progress ? R.color.colorTheme : R.color.colorGray));
        return cell;
    }
}
