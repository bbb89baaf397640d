package com.cysario.www.utils;

import com.cysario.www.portableultrasoundimagingsystem.R;

/**
 * The values that the parameter control starts at, from the values that the parameter list shows.
 */
public class ParameterControls {

    /**
     * The list shows the pseudocolor level as the engine value plus one; the control takes the
     * engine value. Other values are taken as listed.
     */
    public static int getBControlValue(String key, int value) {
        return key.equals(ResourceUtil.getString(R.string.pseudocolorLevelEN)) ? value - 1 : value;
    }

    public static int getPwControlValue(String key, int value) {
        return value;
    }
}
