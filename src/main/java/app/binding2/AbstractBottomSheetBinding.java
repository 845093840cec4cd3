/*
 * Base binding for a sheet layout. It holds a RecyclerView, two MaterialButtons and two
 * MaterialTextViews as final fields, set once in the constructor. BottomSheetBinding supplies
 * these views after mapping them.
 */
package app.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class AbstractBottomSheetBinding extends ViewBinding {
    public final RecyclerView content;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;

    /**
     * Views are assigned in parameter order content, primaryButton, secondaryButton, subtitle,
     * title, so callers must pass them in that order with title last.
     */
    public AbstractBottomSheetBinding(Object obj, View view, RecyclerView recyclerView, MaterialButton materialButton, MaterialButton materialButton2, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        super(view, 0, obj);
        this.content = recyclerView;
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        this.subtitle = materialTextView;
        this.title = materialTextView2;
    }
}
