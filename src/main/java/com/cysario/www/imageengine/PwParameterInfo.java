package com.cysario.www.imageengine;

import org.json.JSONObject;

/**
 * The default PW parameters of one probe and preset, engine values, and the scale that the PRF
 * rate is worked out from.
 */
public class PwParameterInfo {

    private final JSONObject values;

    public PwParameterInfo(JSONObject values) {
        this.values = values;
    }

    public int getGain() {
        return values.optInt("gain");
    }

    public int getDynamicRange() {
        return values.optInt("dynamicRange");
    }

    public int getPrf() {
        return values.optInt("prf");
    }

    public int getWallFilter() {
        return values.optInt("wallFilter");
    }

    public int getAngle() {
        return values.optInt("angle");
    }

    public int getTimeScale() {
        return values.optInt("timeScale");
    }

    public int getLaunchDeflection() {
        return values.optInt("launchDeflection");
    }

    public int getSamplingVolume() {
        return values.optInt("samplingVolume");
    }

    public float getScale() {
        return (float) values.optDouble("scale");
    }
}
