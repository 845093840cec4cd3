/*
 * Holds a list screen's root layout, footer layout, toolbar, title text and RecyclerView. The
 * toolbar field is typed AmountFeesBinding rather than a View.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class ListScreenBindingBase extends ViewBinding {

    public final ConstraintLayout rootLayout;
    public final LinearLayout footerLayout;
    public final AmountFeesBinding toolbar;
    public final MaterialTextView titleText;
    public final RecyclerView recyclerView;

    /**
     * Arguments are matched by position and stored unchanged in the final fields.
     */
    public ListScreenBindingBase(Object bindingComponent, View root, ConstraintLayout rootLayout, LinearLayout footerLayout, AmountFeesBinding toolbar, MaterialTextView titleText, RecyclerView recyclerView) {
        super(root, 1, bindingComponent);
        this.rootLayout = rootLayout;
        this.footerLayout = footerLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }
}
