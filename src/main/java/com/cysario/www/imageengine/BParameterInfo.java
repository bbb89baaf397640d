/*
 * Wraps the "b" JSON object of one preset and reads each B parameter from it by key on every call.
 * optInt gives 0 for a key that is absent or not a number, so an absent parameter reads as 0.
 */
package com.cysario.www.imageengine;

import org.json.JSONObject;

/**
 * The default B parameters of one probe and preset, engine values.
 */
public class BParameterInfo {

    private final JSONObject values;

    public BParameterInfo(JSONObject values) {
        this.values = values;
    }

    public int getGain() {
        return values.optInt("gain");
    }

    public int getDR() {
        return values.optInt("dr");
    }

    public int getSRI() {
        return values.optInt("sri");
    }

    public int getPersistence() {
        return values.optInt("persistence");
    }

    public int getGrayMap() {
        return values.optInt("grayMap");
    }

    public int getColorizeMap() {
        return values.optInt("colorizeMap");
    }
}
