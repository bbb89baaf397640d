package com.cysario.www.utils;

import com.cysario.www.portableultrasoundimagingsystem.R;

/**
 * The values that the parameter control starts at, from the values that the parameter list shows.
 */
public class ParameterControls {

    /**
     * The list shows the pseudocolor level as the engine value plus one; the control takes the
     * engine value. Other values, and a missing (null) one, are taken as listed.
     */
    public static Integer getBControlValue(String key, Integer value) {
        return value != null && key.equals(ResourceUtil.getString(R.string.pseudocolorLevelEN)) ? Integer.valueOf(value - 1) : value;
    }

    public static Integer getPwControlValue(String key, Integer value) {
        return value;
    }
}
