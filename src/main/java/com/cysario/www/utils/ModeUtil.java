package com.cysario.www.utils;

import com.cysario.www.imageengine.Common.MyApplication;
import com.cysario.www.measure.MeasureMode;

/**
 * The imaging mode (1 is B, 34 is PW) and the measure mode in use.
 */
public class ModeUtil {

    private static int mode = 1;
    private static MeasureMode measureMode;

    public static int getMode() {
        return mode;
    }

    public static void setMode(int mode) {
        ModeUtil.mode = mode;
    }

    public static MeasureMode getMeasureMode() {
        return measureMode;
    }

    public static void setMeasureMode(MeasureMode measureMode) {
        ModeUtil.measureMode = measureMode;
    }

    /**
     * The type of the probe, 0 for a probe and preset that the parameter data doesn't hold.
     */
    public static int getProbeType(int probeId, int presetId) {
        return MyApplication.parameterManager.getProbeType(probeId, presetId);
    }
}
