/*
 * Same kind of FlowType lookup but with three cases: REGISTRATION, LOGIN and RESET get 1 to 3, so
 * FACEBOOK_REGISTRATION and any other constant read 0 and match no case.
 */
package au.com.valbetec.loggedout.view;

import au.com.valbetec.loggedout.FlowType;

public abstract class FlowTypeSwitchMap2 {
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
      $SwitchMap$au$com$cheq$loggedout$FlowType = mapping;
   }
}
