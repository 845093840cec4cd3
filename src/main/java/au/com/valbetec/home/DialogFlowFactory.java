package au.com.valbetec.home;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.animation.BindingLambda;
import au.com.valbetec.arch.view.Dialog;
import app.dialog2.ShowAlertKt;
import au.com.valbetec.R;
import au.com.valbetec.arch.view.FragmentContainerType;
import au.com.valbetec.tracking.Screens;
import app.flow2.CustomDialogBuilder;
import kotlinx.coroutines.flow.FlowKt;

public abstract class DialogFlowFactory {
  public static IndexedFlow createDialogFlow(final Context context,
      final FragmentManager fragmentOwner, final boolean enabled) {
    // The same enabled flag feeds both the dialog setup and the binding lambda, so the two always
    // agree.
    // Kind 1 of the merged HomeStateLambda (left out), held here: the consent dialog, tracked as the
    // extend-consent screen when enabled, else the renew-consent one; any of its buttons ends it.
    kotlin.jvm.functions.Function1<CustomDialogBuilder, Object> setup = builder -> {
      builder.setContainerType(FragmentContainerType.DIALOG);
      builder.setScreen(enabled ? Screens.EXTEND_CONSENT_POPUP : Screens.RENEW_CONSENT_POPUP);
      builder.setLayoutId(R.layout.dialog_bank_connection_consent);
      builder.setTerminalViewIds(java.util.Arrays.asList(R.id.button_primary, R.id.button_secondary, R.id.button_tertiary));
      return kotlin.Unit.INSTANCE;
    };
    kotlinx.coroutines.flow.Flow dialogFlow = ShowAlertKt.showCustom(Dialog.Custom.Companion.buildCustom(setup).build(), fragmentOwner, new BindingLambda(enabled, context, 1));
    // Kind 29 of the merged DelayedAction (left out), held here: only the primary button's taps pass.
    kotlinx.coroutines.flow.Flow dialogDismissed = FlowKt.filter(dialogFlow, (action, continuation) -> Integer.valueOf(R.id.button_primary).equals(((Dialog.Custom.Action) action).getViewId()));
    // Variant 0 makes collect pass index 0 along with the delayed dialog flow.
    return new IndexedFlow(dialogDismissed, 0);
  }
}
