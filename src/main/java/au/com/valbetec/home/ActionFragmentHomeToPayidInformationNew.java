/*
 * Carries the second home-screen navigation action, with the same single float argument.
 * getActionId returns the "_new" action id, and getArguments builds a new Bundle holding
 * repaymentAmount on each call.
 */
package au.com.valbetec.home;

import android.os.Bundle;

import au.com.valbetec.R;

import androidx.navigation.NavDirections;

public final class ActionFragmentHomeToPayidInformationNew implements NavDirections {
  public final float repaymentAmount;

  public ActionFragmentHomeToPayidInformationNew(final float repaymentAmount) {
    this.repaymentAmount = repaymentAmount;
  }

  @Override
  public final Bundle getArguments() {
    Bundle result = new Bundle();
    result.putFloat("repaymentAmount", repaymentAmount);
    return result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_fragment_home_to_fragment_payid_information_new;
  }

  @Override
  public final boolean equals(final Object other) {
    if(this == other) return true;
    if(!(other instanceof ActionFragmentHomeToPayidInformationNew)) return false;
    ActionFragmentHomeToPayidInformationNew that = (ActionFragmentHomeToPayidInformationNew) other;
    // Float.compare makes NaN equal to itself and tells 0.0f from -0.0f. That is consistent with
    // floatToIntBits in hashCode, so objects that compare equal also hash equal.
    return Float.compare(repaymentAmount, that.repaymentAmount)==0;
  }

  @Override
  public final int hashCode() {
    return Float.floatToIntBits(repaymentAmount);
  }

  @Override
  public final String toString() {
    return "ActionFragmentHomeToFragmentPayidInformationNew(repaymentAmount="+repaymentAmount+")";
  }
}
