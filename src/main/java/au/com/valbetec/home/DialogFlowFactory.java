package au.com.valbetec.home;

import android.content.Context;

import androidx.fragment.app.e1_2;

import app.animation.BindingLambda;
import dialog.CustomDialogCompanion;
import app.dialog2.DialogExtensionsKt;
import app.flow.mapper.DelayedAction;

public abstract class DialogFlowFactory {
  public static IndexedFlow createDialogFlow(final Context context,
      final e1_2 fragmentOwner, final boolean enabled) {
    // The same enabled flag feeds both the dialog setup and the binding lambda, so the two always
    // agree.
    CustomDialogSetup setup = new CustomDialogSetup(enabled, 1);
    az.c_2 dialogFlow = DialogExtensionsKt.showCustom(CustomDialogCompanion.buildCustom(setup).build(), fragmentOwner, new BindingLambda(enabled, context, 1));
    DelayedAction dialogDismissed = new DelayedAction(dialogFlow, 29);
    // Variant 0 makes collect pass index 0 along with the delayed dialog flow.
    return new IndexedFlow(dialogDismissed, 0);
  }
}
