/*
 * Shows a fixed list of 40 rows for a RecyclerView, each row a checkbox labelled with its
 * position. Which boxes are checked is kept in checkedKinds by position, so the state survives
 * view recycling. Rows 0 and 1 are bound with everything hidden, so they take a slot but show no
 * content.
 */
package com.cysario.www.portableultrasoundimagingsystem.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cysario.www.portableultrasoundimagingsystem.R;

/**
 * 测量的大类的适配器
 */
public class MainMeasureKindAdapter extends RecyclerViewBaseAdapter {

    /**
     * The checked rows, by position, so that a row view reused for another position shows that
     * position's state.
     */
    private final SparseBooleanArray checkedKinds = new SparseBooleanArray();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_main_measure_king,null);
        return new MainMeasureKindHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MainMeasureKindHolder mainMeasureKindHolder = (MainMeasureKindHolder) holder;

        // The layout is set to GONE on every row, so the checkbox is the only thing a row can
        // show, and on rows 0 and 1 it is hidden too.
        if (position == 0) {
            mainMeasureKindHolder.llMainMeasureKind.setVisibility(View.GONE);
            mainMeasureKindHolder.cbMainMeasureKind.setVisibility(View.GONE);
        } else if (position ==1) {
            mainMeasureKindHolder.llMainMeasureKind.setVisibility(View.GONE);
            mainMeasureKindHolder.cbMainMeasureKind.setVisibility(View.GONE);
        } else {
            mainMeasureKindHolder.llMainMeasureKind.setVisibility(View.GONE);
            mainMeasureKindHolder.cbMainMeasureKind.setVisibility(View.VISIBLE);
            mainMeasureKindHolder.cbMainMeasureKind.setText("种类" + position);
            // A recycled holder still carries the listener of its previous position. Removing it
            // before setChecked stops the restored state from being written under that old
            // position.
            mainMeasureKindHolder.cbMainMeasureKind.setOnCheckedChangeListener(null);
            mainMeasureKindHolder.cbMainMeasureKind.setChecked(checkedKinds.get(position));
            mainMeasureKindHolder.cbMainMeasureKind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // position is captured when the row is bound, so the change is stored for the
                    // row that is showing now.
                    checkedKinds.put(position, isChecked);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The count is fixed whatever data exists: rows run from 0 to 39, and rows 2 to 39 get the
        // labels 种类2 to 种类39.
        return 40;
    }

    class MainMeasureKindHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.ll_main_measure_kind)
        LinearLayout llMainMeasureKind;
        @BindView(R.id.cb_main_measure_kind)
        CheckBox cbMainMeasureKind;


        public MainMeasureKindHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
