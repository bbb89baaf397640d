package com.cysario.www.measure;

/**
 * The kind of examination that the measure kinds belong to.
 */
public enum MeasureMode {
    OB
}
