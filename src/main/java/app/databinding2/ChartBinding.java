/*
 * Binds a one-slot array whose only entry, the root, is a VBarChart passed to BarChartBinding.
 * mDirtyFlags is set by requestRebind, cleared by executeBindings and read by hasPendingBindings,
 * each under the instance lock.
 */
package app.databinding2;

import android.view.View;

import au.com.valbetec.R;
import au.com.valbetec.views.custom.VBarChart;

import v4.ViewBinding;

public final class ChartBinding extends BarChartBinding {

    public long mDirtyFlags = -1L;

    public ChartBinding(View root) {
        // A count of 1 with no id map leaves only slot 0, which the code casts to VBarChart.
        super(null, root, (VBarChart) ViewBinding.mapBindings(root, 1, null, null)[0]);
        chart.setTag(null);
        root.setTag(R.id.dataBinding, this);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
