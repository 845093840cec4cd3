/*
 * Turns a ResetType ordinal into a switch case number, 1 for MOBILE and 2 for PASSWORD, with 0 for
 * anything else.
 */
package au.com.valbetec.loggedout.view;

import au.com.valbetec.loggedout.ResetType;

public abstract class ResetTypeSwitchMapSecond {
   public static final int[] $SwitchMap$au$com$cheq$loggedout$ResetType;

   static {
      int[] mapping = new int[ResetType.values().length];
      try {
         mapping[ResetType.MOBILE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[ResetType.PASSWORD.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$au$com$cheq$loggedout$ResetType = mapping;
   }
}
