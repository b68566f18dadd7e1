/*
 * Turns chart axis values into labels by using each value, cut to an int, as an index into a
 * string list.
 */
package com.dalbelio.talsazo;

import android.text.TextUtils;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class AxisValueFormatter extends ValueFormatter {
    private List<String> data = null;


    public AxisValueFormatter(List<String> data) {
        this.data = data;
    }

    @Override
    public String getFormattedValue(float value) {
        if (data == null) return "";
        // E.g. with 3 labels, 2.7 reads entry 2 and 3.0 gives "", as do null or empty entries.
        if(data.size() <= (int) value)return "";
        return !TextUtils.isEmpty(data.get((int) value)) ? data.get((int) value) : "";

    }
}
