/*
 * Abstract BudgetItem base whose private isLoading flag is always false.
 */
package app.mibeno;

import budget.BudgetItem;

public abstract class BudgetItemBase implements BudgetItem {
    private final boolean isLoading;

    public BudgetItemBase() {
        this.isLoading = false;
    }
}
