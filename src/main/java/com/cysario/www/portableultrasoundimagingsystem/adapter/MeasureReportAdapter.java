/*
 * Shows a list of MeasureItem objects on a report screen, one row per item, and leaves the row
 * content to MeasureKindHolder.bind. The list passed to the constructor is kept by reference, so
 * it reflects changes to that list once notified. A null list shows no rows.
 */
package com.cysario.www.portableultrasoundimagingsystem.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cysario.www.utils.LocaleUtil;
import com.cysario.www.imageengine.Common.MyApplication;
import com.cysario.www.imageengine.MeasureItem;
import com.cysario.www.portableultrasoundimagingsystem.Holder.MeasureKindHolder;
import com.cysario.www.portableultrasoundimagingsystem.R;
import com.cysario.www.portableultrasoundimagingsystem.activity.OBreportActivity;

import java.util.ArrayList;

public class MeasureReportAdapter extends RecyclerViewBaseAdapter {
    private ArrayList<MeasureItem> items = null;
    private final String language;

    public MeasureReportAdapter(OBreportActivity activity,ArrayList<MeasureItem> items) {
        this.items = items;
        context = activity;
        language = LocaleUtil.getLanguage();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the application context, while binding gets the activity stored
        // in context.
        View view = View.inflate(MyApplication.getContext(), R.layout.item_measure_report, null);
        return new MeasureKindHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MeasureKindHolder measureKind = (MeasureKindHolder) holder;

        MeasureItem item = items.get(position);
        measureKind.bind(context,item);



    }

    @Override
    public int getItemCount() {
        return items==null ? 0 : items.size();
    }

}
