/*
 * Lookup table for switches over the dialog InputType: PRIMARY becomes case 1 and SECONDARY case
 * 2, while any other constant, or one absent at run time, stays 0.
 */
package au.com.valbetec.loggedout.view;

import au.com.valbetec.arch.view.Dialog.Alert.InputType;

public abstract class InputTypeSwitchMap {
   public static final int[] $SwitchMap$au$com$cheq$arch$view$Dialog$Alert$InputType;

   static {
      int[] mapping = new int[InputType.values().length];
      try {
         mapping[InputType.PRIMARY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[InputType.SECONDARY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$au$com$cheq$arch$view$Dialog$Alert$InputType = mapping;
   }
}
