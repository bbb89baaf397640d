package com.cysario.www.imageengine;

import java.io.Serializable;

/**
 * One measured result, as the report lists it.
 */
public class MeasureItem implements Serializable {

    public String name;
    public String value;

    public MeasureItem(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
