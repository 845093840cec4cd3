/*
 * Lookup table for switches over ResetPasswordViewModel.State.Result, turning Success,
 * MalformedCode, WeakPassword, InvalidUser and Unknown into case numbers 1 to 5 in that order.
 * Each entry is set in its own guarded block, so a result constant missing at run time only leaves
 * its slot at 0.
 */
package au.com.valbetec.loggedout.view;

import au.com.valbetec.loggedout.viewmodel.ResetPasswordViewModel.State.Result;

public abstract class ResetResultSwitchMap {
   public static final int[] $SwitchMap$au$com$cheq$loggedout$viewmodel$ResetPasswordViewModel$State$Result;

   static {
      int[] mapping = new int[Result.values().length];
      try {
         mapping[Result.Success.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[Result.MalformedCode.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[Result.WeakPassword.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[Result.InvalidUser.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[Result.Unknown.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$au$com$cheq$loggedout$viewmodel$ResetPasswordViewModel$State$Result = mapping;
   }
}
