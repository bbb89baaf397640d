/*
 * Holds the two TextViews of one report row, which ButterKnife fills from the row view in the
 * constructor. bind() copies a MeasureItem's name and value into them unchanged.
 */
package com.cysario.www.portableultrasoundimagingsystem.Holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cysario.www.imageengine.MeasureItem;
import com.cysario.www.portableultrasoundimagingsystem.R;

/**
 * One row of the measure report: a result's name and value.
 */
public class MeasureKindHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_measure_report_name)
    TextView tvMeasureReportName;
    @BindView(R.id.tv_measure_report_value)
    TextView tvMeasureReportValue;

    public MeasureKindHolder(View itemView) {
        super(itemView);
        // Binding runs here, before bind() can be called; until it does, both TextView fields are
        // still null.
        ButterKnife.bind(this, itemView);
    }

    public void bind(Context context, MeasureItem item) {
        tvMeasureReportName.setText(item.name);
        tvMeasureReportValue.setText(item.value);
    }
}
