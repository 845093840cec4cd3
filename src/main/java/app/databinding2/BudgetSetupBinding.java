/*
 * Holds the budget setup screen's period choice, spinner, end text and next button as public final
 * fields, assigned once by the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

/**
 * The budget setup screen (fragment_budget_setup): the views BudgetPeriodBinding passes, under the names its screen reads.
 */
public abstract class BudgetSetupBinding extends ViewBinding {
    public final MaterialButton buttonNext;
    public final RadioButton fortnightly;
    public final RadioGroup radioGroupBudget;
    public final RadioButton monthly;
    public final RadioButton weekly;
    public final Spinner spinner;
    public final MaterialTextView endsText;

    /**
     * The three RadioButtons (fortnightly, monthly, weekly) share one type and are passed
     * positionally. The subclass must keep this order, or a period field gets another period's
     * button.
     */
    public BudgetSetupBinding(Object bindingComponent, View root, MaterialButton buttonNext, RadioButton fortnightly, RadioGroup radioGroupBudget, RadioButton monthly, RadioButton weekly, Spinner spinner, MaterialTextView endsText) {
        // The root view and binding component go to ViewBinding first.
        super(root, 0, bindingComponent);
        this.buttonNext = buttonNext;
        this.fortnightly = fortnightly;
        this.radioGroupBudget = radioGroupBudget;
        this.monthly = monthly;
        this.weekly = weekly;
        this.spinner = spinner;
        this.endsText = endsText;
    }
}
