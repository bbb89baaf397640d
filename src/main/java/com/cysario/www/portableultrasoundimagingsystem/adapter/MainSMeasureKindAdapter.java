/*
 * Lists the items of a MeasureKindData as tappable buttons and turns a tap into a measurement
 * selection. A tap sets the measure view's tool from the item's measure type and records the item
 * in MyApplication.currentMeasureItem and selectedMeasureItem. It also passes the current
 * measureMode to ModeUtil and the activity, then starts an activity animation. selectMeasureKind
 * must be called first to set the mode that taps pass on, and measureKinds must be filled before
 * rows are bound. Each button's look depends on whether it is the current item and whether it
 * already has a result.
 */
package com.cysario.www.portableultrasoundimagingsystem.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cysario.www.measure.MeasureMode;
import com.cysario.www.bean.measure.MeasureKindData;
import com.cysario.www.utils.LocaleUtil;
import com.cysario.www.utils.ModeUtil;
import com.cysario.www.imageengine.Common.MyApplication;
import com.cysario.www.imageengine.Common.view.MeasureView.MeasureType;
import com.cysario.www.portableultrasoundimagingsystem.R;
import com.cysario.www.portableultrasoundimagingsystem.cysaRioImageShowMainActivity;

/**
 * 测量大类的适配器
 */
public class MainSMeasureKindAdapter extends RecyclerViewBaseAdapter {


    /**
     * Holds the animation started by the last tap; while it runs, further taps are ignored.
     */
    private Animation animation;
    /**
     * The language is read once, at construction, and used for row labels, so a later locale
     * change does not change them.
     */
    private final String language;
    private MeasureMode measureMode;

    public void selectMeasureKind(MeasureMode measureMode) {
        this.measureMode = measureMode;
    }

    public cysaRioImageShowMainActivity activity;
    public MeasureKindData measureKinds;

    public MainSMeasureKindAdapter(cysaRioImageShowMainActivity activity) {
        this.activity = activity;
        language = LocaleUtil.getLanguage();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(activity, R.layout.item_main_measure_king,null);
        return new MainMeasureKindHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final MainMeasureKindHolder mainMeasureKindHolder = (MainMeasureKindHolder) holder;

        final MeasureKindData.MeasureKindItem item = measureKinds.items.get(position);

        // The shared row layout also holds a checkbox; here the layout is shown and the checkbox
        // hidden.
        mainMeasureKindHolder.llMainMeasureKind.setVisibility(View.VISIBLE);
        if (language.equals("zh")) {
            mainMeasureKindHolder.tvMainMeasureKind.setText(item.chineseName);
        }else {
            mainMeasureKindHolder.tvMainMeasureKind.setText(item.englishName);
        }
        mainMeasureKindHolder.cbMainMeasureKind.setVisibility(View.GONE);
        mainMeasureKindHolder.llMainMeasureKind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap counts only when no animation has started or the last one has ended, so
                // rapid taps do not restart it midway.
                if(animation == null || animation.hasEnded()){
                    selectMeasureKindItem(item);
                    ModeUtil.setMeasureMode(measureMode);
                    activity.setMeasureMode(measureMode);
                    animation = activity.startShowObMeasureAnimation(0);
                }
            }
        });


        // The item matching the current selected key gets the finished frame and color. Otherwise,
        // an empty or null result keeps the plain style, and any result turns only the text to the
        // finished color.
        if (item.key.equals(MyApplication.currentMeasureItem.selectedKey)) {
            mainMeasureKindHolder.tvMainMeasureKind.setBackgroundResource(R.drawable.shape_frame_ob_button_finish);
            mainMeasureKindHolder.tvMainMeasureKind.setTextColor(activity.getResources().getColor(R.color.color_ob_list_finish));

        }else if (TextUtils.isEmpty(item.result)) {
            mainMeasureKindHolder.tvMainMeasureKind.setTextColor(activity.getResources().getColor(R.color.color_ob_list));
            mainMeasureKindHolder.tvMainMeasureKind.setBackgroundResource(R.drawable.shape_frame_ob_button);

        } else {
            mainMeasureKindHolder.tvMainMeasureKind.setTextColor(activity.getResources().getColor(R.color.color_ob_list_finish));
            mainMeasureKindHolder.tvMainMeasureKind.setBackgroundResource(R.drawable.shape_frame_ob_button);
        }

    }


    //选中种类的显示结果
    public void selectMeasureKindItem(MeasureKindData.MeasureKindItem measureKindItem) {





        // The measureType string picks the drawing tool; a type not listed here leaves the measure
        // view status unchanged.
        if (measureKindItem.measureType.equals("Area_Perimeter")) {
            activity.setMeasureViewStatus(MeasureType.PERIMETER_MEASURE);

        } else if (measureKindItem.measureType.equals("Dis")) {
            activity.setMeasureViewStatus(MeasureType.DISTANCE_MEASURE);
        } else if (measureKindItem.measureType.equals("Area")) {
            activity.setMeasureViewStatus(MeasureType.AREA_MEASURE);
        } else if (measureKindItem.measureType.equals("Dis_Y")) {
            activity.setMeasureViewStatus(MeasureType.DISTANCE_MEASURE_Y);
        } else if (measureKindItem.measureType.equals("Area_Free")) {
            activity.setMeasureViewStatus(MeasureType.FREE_MEASURE);
        }


        // Created on the first selection so the field copies below have a target.
        if (MyApplication.currentMeasureItem == null){
            MyApplication.currentMeasureItem = new MeasureKindData.MeasureKindItem();
        }
        measureKindItem.selectedKey = measureKindItem.key;
        // Fields are copied into the shared current item rather than replacing it, while
        // selectedMeasureItem points at the tapped item itself.
        MyApplication.currentMeasureItem.kindId = measureKindItem.kindId;
        MyApplication.currentMeasureItem.chineseName = measureKindItem.chineseName;
        MyApplication.currentMeasureItem.englishName = measureKindItem.englishName;
        MyApplication.currentMeasureItem.selectedKey = measureKindItem.key;
        MyApplication.currentMeasureItem.key = measureKindItem.key;
        MyApplication.selectedMeasureItem = measureKindItem;
        // Redraws all rows so the highlight moves to the new selection.
        notifyDataSetChanged();
        // Unlike the row labels, the body name reads the language again on each selection.
        if ("zh".equals(LocaleUtil.getLanguage())) {
            activity.showTheBodyName(measureKindItem.chineseName);
        } else {
            activity.showTheBodyName(measureKindItem.englishName);
        }
        ModeUtil.setMeasureMode(measureMode);


    }

    @Override
    public int getItemCount() {
        // Zero rows when there is no data or no item list.
        return (measureKinds==null||measureKinds.items == null)?0:measureKinds.items.size();
    }

    class MainMeasureKindHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.ll_main_measure_kind)
        LinearLayout llMainMeasureKind;
        @BindView(R.id.cb_main_measure_kind)
        CheckBox cbMainMeasureKind;
        @BindView(R.id.tv_main_measure_kind)
        TextView tvMainMeasureKind;


        public MainMeasureKindHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
