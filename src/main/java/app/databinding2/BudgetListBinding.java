/*
 * Abstract binding that holds an included setup-budget binding and a RecyclerView for a budget
 * list, which SetupBudgetBinding fills from its mapped view slots.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import v4.ViewBinding;

public abstract class BudgetListBinding extends ViewBinding {

    public final DualButtonBaseBinding budgetSetup;
    public final RecyclerView budgetRecycler;

    public BudgetListBinding(Object _bindingComponent, View _root, DualButtonBaseBinding budgetSetup, RecyclerView budgetRecycler) {
        super(_root, 1, _bindingComponent);
        this.budgetSetup = budgetSetup;
        this.budgetRecycler = budgetRecycler;
    }
}
