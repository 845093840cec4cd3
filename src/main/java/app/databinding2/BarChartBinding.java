/*
 * Exposes a single VBarChart from the bound layout as a final field, passing the root view and obj
 * to the base constructor.
 */
package app.databinding2;

import android.view.View;

import au.com.valbetec.views.custom.VBarChart;

public abstract class BarChartBinding extends v4.ViewBinding {
    public final VBarChart chart;

    public BarChartBinding(Object obj, View view, VBarChart chart) {
        super(view, 0, obj);
        this.chart = chart;
    }
}
