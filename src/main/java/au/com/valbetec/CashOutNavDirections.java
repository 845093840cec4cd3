/*
 * Navigation action to the cash-out destination, carrying an amount and a first-time flag.
 * getArguments packs both into a Bundle under the keys cashOutValue and isFirstCashOut.
 * getActionId returns the global cash-out action id.
 */
package au.com.valbetec;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class CashOutNavDirections implements NavDirections {
    public final int cashOutValue;
    public final boolean isFirstCashOut;

    public CashOutNavDirections(int cashOutValue, boolean isFirstCashOut) {
        this.cashOutValue = cashOutValue;
        this.isFirstCashOut = isFirstCashOut;
    }

    @Override
    public Bundle getArguments() {
        // A fresh Bundle is built on each call, so one caller's changes to it never reach another
        // call's result.
        Bundle bundle = new Bundle();
        bundle.putInt("cashOutValue", this.cashOutValue);
        bundle.putBoolean("isFirstCashOut", this.isFirstCashOut);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_navigate_to_cash_out;
    }

    @Override
    public int hashCode() {
        // Combines both fields. For cashOutValue 5 and isFirstCashOut true, 5 * 31 = 155 plus 1
        // gives 156; with false the result is 155. Objects that are equal under equals therefore
        // always hash equally.
        int result = this.cashOutValue * 31;
        int flag = this.isFirstCashOut ? 1 : 0;
        return result + (flag != 0 ? 1 : flag);
    }

    @Override
    public String toString() {
        return "ActionGlobalNavigateToCashOut(cashOutValue=" + this.cashOutValue + ", isFirstCashOut=" + this.isFirstCashOut + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CashOutNavDirections)) {
            return false;
        }
        CashOutNavDirections cashOutNavDirections = (CashOutNavDirections) obj;
        if (this.cashOutValue != cashOutNavDirections.cashOutValue || this.isFirstCashOut != cashOutNavDirections.isFirstCashOut) {
            return false;
        }
        return true;
    }
}
