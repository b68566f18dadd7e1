// Stand-in for MPAndroidChart's ValueFormatter, not served in a matching form.
package com.github.mikephil.charting.formatter;

/**
 * Stand-in for MPAndroidChart's ValueFormatter, not served in a matching form: turns a chart value
 * into its label; subclasses override getFormattedValue.
 */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
