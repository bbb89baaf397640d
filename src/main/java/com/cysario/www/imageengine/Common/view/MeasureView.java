package com.cysario.www.imageengine.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view over the image that measurements are taken on, and the type that it measures with.
 */
public class MeasureView extends View {

    public enum MeasureType {
        DISTANCE_MEASURE, DISTANCE_MEASURE_Y, AREA_MEASURE, PERIMETER_MEASURE, FREE_MEASURE
    }

    private MeasureType measureType;

    public MeasureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasureType getMeasureType() {
        return measureType;
    }

    public void setMeasureType(MeasureType measureType) {
        this.measureType = measureType;
    }
}
