/*
 * Maps each NavInstruction.TransitionType ordinal to a switch case number: NONE 1, PUSH 2, MODAL
 * 3, and any other constant 0.
 */
package app.navigation;

import au.com.valbetec.arch.navigation.NavInstruction;

public abstract class NavTransitionMap {
  public static final int[] $SwitchMap$au$com$cheq$arch$navigation$NavInstruction$TransitionType;

  static {
    int[] mapping = new int[NavInstruction.TransitionType.values().length];
    // A constant missing at run time raises NoSuchFieldError, which is caught so its slot stays 0
    // and static setup does not fail.
    try {
      mapping[NavInstruction.TransitionType.NONE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[NavInstruction.TransitionType.PUSH.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[NavInstruction.TransitionType.MODAL.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$au$com$cheq$arch$navigation$NavInstruction$TransitionType = mapping;
  }
}
