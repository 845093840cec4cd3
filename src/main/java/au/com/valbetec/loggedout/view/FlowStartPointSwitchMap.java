/*
 * Builds a lookup table from FlowStartPoint ordinals to dense case numbers 1 to 8, so a switch
 * over FlowStartPoint can branch by array index. Each assignment is guarded on its own, so a
 * constant absent at run time leaves its slot at 0 instead of stopping class initialisation.
 */
package au.com.valbetec.loggedout.view;

import au.com.valbetec.loggedout.FlowStartPoint;

public abstract class FlowStartPointSwitchMap {
   public static final int[] $SwitchMap$au$com$cheq$loggedout$FlowStartPoint;

   static {
      // Sized by values().length so every ordinal has a slot; any constant not assigned below
      // reads 0 and so matches no case.
      int[] mapping = new int[FlowStartPoint.values().length];
      try {
         mapping[FlowStartPoint.REGISTER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[FlowStartPoint.LOGIN.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[FlowStartPoint.EMAIL_LOGIN.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[FlowStartPoint.FORGOT_PASSWORD.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[FlowStartPoint.LOST_MOBILE_NUMBER.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[FlowStartPoint.RESET_MOBILE_NUMBER.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[FlowStartPoint.FORGOT_PASSCODE.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[FlowStartPoint.REGISTER_FACEBOOK.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$au$com$cheq$loggedout$FlowStartPoint = mapping;
   }
}
