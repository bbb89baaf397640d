/*
 * Shows the OB report. Once the layout is set and its views are bound, it reads the list of
 * MeasureItem from the starting Intent and hands it to a MeasureReportAdapter over a vertical
 * list.
 */
package com.cysario.www.portableultrasoundimagingsystem.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cysario.www.imageengine.MeasureItem;
import com.cysario.www.portableultrasoundimagingsystem.R;
import com.cysario.www.portableultrasoundimagingsystem.adapter.MeasureReportAdapter;

import java.util.ArrayList;

/**
 * The OB report: lists the measured results that the starting Intent carries.
 */
public class OBreportActivity extends Activity {

    /** The Intent extra with the ArrayList of MeasureItem to list. */
    public static final String EXTRA_MEASURE_ITEMS = "measure_items";

    @BindView(R.id.rv_measure_report)
    RecyclerView rvMeasureReport;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obreport);
        // Binding needs the layout set first, because ButterKnife finds rvMeasureReport in the
        // view that setContentView made.
        ButterKnife.bind(this);
        // Whatever starts this screen must put an ArrayList of MeasureItem under
        // EXTRA_MEASURE_ITEMS; the generic cast is unchecked, so only the list type itself is
        // verified here.
        ArrayList<MeasureItem> items = (ArrayList<MeasureItem>) getIntent().getSerializableExtra(EXTRA_MEASURE_ITEMS);
        rvMeasureReport.setLayoutManager(new LinearLayoutManager(this));
        rvMeasureReport.setAdapter(new MeasureReportAdapter(this, items));
    }
}
