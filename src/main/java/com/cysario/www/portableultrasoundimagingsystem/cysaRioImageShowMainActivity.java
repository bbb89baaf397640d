/*
 * Sets up the main screen. onCreate binds the views, then gives each of three RecyclerViews a
 * vertical layout and an adapter: the B or PW parameter list, the OB measure kinds read from
 * ob_measure_kinds.json, and the check list. The Freeze and PW check boxes record their state in
 * isFreeze or in ModeUtil's mode (1 or 34), then refresh the parameter list. The public methods
 * let other code, such as the adapters made with this activity, show a parameter's control, set
 * the measure mode and the view type, and show and fade in the body name.
 */
package com.cysario.www.portableultrasoundimagingsystem;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.cysario.www.bean.measure.MeasureKindData;
import com.cysario.www.imageengine.Common.MyApplication;
import com.cysario.www.imageengine.Common.view.MeasureView;
import com.cysario.www.imageengine.PwParameterInfo;
import com.cysario.www.measure.MeasureMode;
import com.cysario.www.portableultrasoundimagingsystem.adapter.MainMeasureKindAdapter;
import com.cysario.www.portableultrasoundimagingsystem.adapter.MainParameterAdapter;
import com.cysario.www.portableultrasoundimagingsystem.adapter.MainSMeasureKindAdapter;
import com.cysario.www.utils.ModeUtil;
import com.cysario.www.utils.ResourceUtil;

import java.util.LinkedHashMap;

/**
 * The main screen: the B or PW parameter list, the OB measure kinds and the check list.
 */
public class cysaRioImageShowMainActivity extends Activity {

    @BindView(R.id.rv_main_parameter)
    RecyclerView rvMainParameter;
    @BindView(R.id.tv_parameter_control)
    TextView tvParameterControl;
    @BindView(R.id.tv_body_name)
    TextView tvBodyName;
    @BindView(R.id.measure_view)
    MeasureView measureView;
    @BindView(R.id.rv_main_s_measure_kind)
    RecyclerView rvMainSMeasureKind;
    @BindView(R.id.rv_main_measure_kind)
    RecyclerView rvMainMeasureKind;

    /** Set by the Freeze check box. */
    public boolean isFreeze;
    public MeasureMode measureMode;
    /** The values that the screen holds, null while it holds none. */
    private LinkedHashMap<String, Integer> bParameters;
    private LinkedHashMap<String, Integer> pwParameters;
    private MainParameterAdapter mainParameterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Kept in a field because the Freeze and PW handlers refresh it later.
        mainParameterAdapter = new MainParameterAdapter(this);
        rvMainParameter.setLayoutManager(new LinearLayoutManager(this));
        rvMainParameter.setAdapter(mainParameterAdapter);

        MainSMeasureKindAdapter measureKindAdapter = new MainSMeasureKindAdapter(this);
        // The mode is chosen and the kinds are read before the adapter is attached, so its first
        // layout already holds the six OB kinds that MeasureKindTest lists.
        measureKindAdapter.selectMeasureKind(MeasureMode.OB);
        measureKindAdapter.measureKinds = MeasureKindData.fromJson(ResourceUtil.readJsonAsset("ob_measure_kinds.json"));
        rvMainSMeasureKind.setLayoutManager(new LinearLayoutManager(this));
        rvMainSMeasureKind.setAdapter(measureKindAdapter);

        rvMainMeasureKind.setLayoutManager(new LinearLayoutManager(this));
        rvMainMeasureKind.setAdapter(new MainMeasureKindAdapter());
    }

    @OnCheckedChanged(R.id.cb_freeze)
    void onFreezeChanged(boolean checked) {
        // The refresh rebinds every row so each takes on or drops the frozen look; MainScreenTest
        // shows frozen rows grey, without their highlight, and ignoring taps.
        isFreeze = checked;
        mainParameterAdapter.notifyDataSetChanged();
    }

    /**
     * PW lists the PW parameters of the current probe and preset, its PRF as a rate from the
     * preset's scale, if the data holds the preset; unchecked goes back to B.
     */
    @OnCheckedChanged(R.id.cb_pw)
    void onPwChanged(boolean checked) {
        // The mode is set first so that later reads of ModeUtil.getMode(), such as the one in
        // showParameterControlItem, pick PW or B names to match.
        ModeUtil.setMode(checked ? 34 : 1);
        if (checked) {
            mainParameterAdapter.loadPwParameters();
            // Port 1 is passed, but MyApplication returns the same probe and preset for every
            // port.
            PwParameterInfo pwInfo = MyApplication.parameterManager.getPwParameterInfo(MyApplication.getProbeId(1), MyApplication.getPresetId(1));
            // pwInfo is null when the parameter data has no such probe and preset; the scale then
            // stays as it was.
            if (pwInfo != null) {
                mainParameterAdapter.setScale(pwInfo.getScale());
            }
        }
        // Runs in both branches, so unchecking PW also redraws the list, which then holds the six
        // B rows again.
        mainParameterAdapter.notifyDataSetChanged();
    }

    public LinkedHashMap<String, Integer> getBParameters() {
        return bParameters;
    }

    public LinkedHashMap<String, Integer> getPwParameters() {
        return pwParameters;
    }

    /**
     * Shows the parameter control with the parameter's name and the value it starts at.
     */
    public void showParameterControlItem(String key, Integer value) {
        // Mode 34 takes the PW display names and any other mode the B ones; a null value is
        // concatenated as the text null, as in "Dynamic Range: null".
        String name = ModeUtil.getMode() == 34 ? MainParameterAdapter.getPwShowName(key) : MainParameterAdapter.getBShowName(key);
        tvParameterControl.setText(name + ": " + value);
        tvParameterControl.setVisibility(View.VISIBLE);
    }

    public void setMeasureMode(MeasureMode measureMode) {
        this.measureMode = measureMode;
    }

    public void setMeasureViewStatus(MeasureView.MeasureType measureType) {
        measureView.setMeasureType(measureType);
    }

    public void showTheBodyName(String name) {
        tvBodyName.setText(name);
    }

    /**
     * Fades the body name in, after startOffset milliseconds.
     */
    public Animation startShowObMeasureAnimation(int startOffset) {
        // Opacity goes from 0 to 1 over 500 ms once the offset has passed; the Animation is
        // returned to the caller.
        Animation animation = new AlphaAnimation(0, 1);
        animation.setDuration(500);
        animation.setStartOffset(startOffset);
        tvBodyName.startAnimation(animation);
        return animation;
    }
}
