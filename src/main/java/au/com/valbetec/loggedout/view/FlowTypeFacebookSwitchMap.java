/*
 * Maps FlowType ordinals to case numbers 1 to 4 (REGISTRATION, LOGIN, RESET,
 * FACEBOOK_REGISTRATION) for switches over FlowType; any other constant, or one missing at run
 * time, keeps the default 0.
 */
package au.com.valbetec.loggedout.view;

import au.com.valbetec.loggedout.FlowType;

public abstract class FlowTypeFacebookSwitchMap {
   public static final int[] $SwitchMap$au$com$cheq$loggedout$FlowType;

   static {
      int[] mapping = new int[FlowType.values().length];
      try {
         mapping[FlowType.REGISTRATION.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[FlowType.LOGIN.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[FlowType.RESET.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[FlowType.FACEBOOK_REGISTRATION.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$au$com$cheq$loggedout$FlowType = mapping;
   }
}
