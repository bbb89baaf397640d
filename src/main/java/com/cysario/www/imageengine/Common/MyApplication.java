package com.cysario.www.imageengine.Common;

import android.app.Application;
import android.content.Context;

import com.cysario.www.bean.measure.MeasureKindData;
import com.cysario.www.imageengine.ParameterManager;
import com.cysario.www.utils.ModeUtil;
import com.cysario.www.utils.ResourceUtil;

/**
 * The application: holds the state that the screens share.
 */
public class MyApplication extends Application {

    private static Context context;
    private static int probeId;
    private static int presetId;

    public static ParameterManager parameterManager;
    /** The kind last chosen, copied field by field; an empty item until one is chosen. */
    public static MeasureKindData.MeasureKindItem currentMeasureItem;
    public static MeasureKindData.MeasureKindItem selectedMeasureItem;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        parameterManager = new ParameterManager(ResourceUtil.readJsonAsset("parameters.json"));
        selectProbe(parameterManager.getFirstProbeId(), parameterManager.getFirstPresetId());
        currentMeasureItem = new MeasureKindData.MeasureKindItem();
        ModeUtil.setMode(1);
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Makes a probe and preset of the parameter data the current ones.
     */
    public static void selectProbe(int probeId, int presetId) {
        MyApplication.probeId = probeId;
        MyApplication.presetId = presetId;
    }

    /**
     * The probe in use. The scanner has one probe port, so every port gives the same probe.
     */
    public static int getProbeId(int port) {
        return probeId;
    }

    /**
     * The preset in use on the probe at that port.
     */
    public static int getPresetId(int port) {
        return presetId;
    }
}
