package databinding;

import android.view.View;
import android.widget.TextView;

import v4.ViewBinding;

/**
 * A guideline row (layout_guideline): its guideline text, the one view StepCountBinding passes.
 */
public abstract class GuidelineBaseBinding extends ViewBinding {
    public final TextView textViewGuideline;

    public GuidelineBaseBinding(Object bindingComponent, View root, TextView textViewGuideline) {
        super(root, 0, bindingComponent);
        this.textViewGuideline = textViewGuideline;
    }
}
