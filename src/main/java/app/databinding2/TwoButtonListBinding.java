/*
 * Stores two MaterialButtons and a RecyclerView from a list layout as final fields set by a
 * subclass constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class TwoButtonListBinding extends v4.ViewBinding {
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final RecyclerView listView;

    /**
     * The two buttons share a type, so their order alone decides which becomes primaryButton and
     * which becomes secondaryButton.
     */
    public TwoButtonListBinding(Object obj, View view, MaterialButton btnPrimary, MaterialButton btnSecondary, RecyclerView rvList) {
        super(view, 0, obj);
        this.primaryButton = btnPrimary;
        this.secondaryButton = btnSecondary;
        this.listView = rvList;
    }
}
