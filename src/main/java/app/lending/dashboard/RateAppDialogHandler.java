/*
 * Handles the answer to the rate-the-app alert on the lending dashboard. The answer goes to the
 * cash-out view model as feedback through SubmitCashOutFeedbackScopeCoroutine: true for the
 * PRIMARY button, false for anything else. On PRIMARY the handler then opens the app's store
 * listing, falling back to a web page when no app handles the market link. create stores the input
 * type, and invoke runs the body once without suspending.
 */
package app.lending.dashboard;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import au.com.valbetec.arch.view.Dialog;
import au.com.valbetec.home.lending.LendingDashboardFragment;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
public final class RateAppDialogHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final LendingDashboardFragment fragment;

    public RateAppDialogHandler(LendingDashboardFragment lendingDashboardFragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = lendingDashboardFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        RateAppDialogHandler handler = new RateAppDialogHandler(fragment, continuation2);
        handler.value = obj;
        return handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RateAppDialogHandler) create((Dialog.Alert.InputType) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean z = false;
        // Only PRIMARY counts as a yes. Any other input type, or a null value, leaves z false.
        if (((Dialog.Alert.InputType) value) == Dialog.Alert.InputType.PRIMARY) {
            z = true;
        }
        LendingDashboardFragment fragment = this.fragment;
        CashOutViewModel cashOutViewModel = fragment.getViewModel2();
        cashOutViewModel.getClass();
        SubmitCashOutFeedbackScopeCoroutine submitCashOutFeedbackScopeCoroutine = new SubmitCashOutFeedbackScopeCoroutine(cashOutViewModel, z);
        // Feedback is launched before the store opens, so the answer is submitted whether or not
        // an activity can be started.
        cashOutViewModel.launchLambda((Function2) submitCashOutFeedbackScopeCoroutine);
        if (z) {
            Uri parse = Uri.parse("market://details?id=com.example.wallet");
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            // no history, new document, multiple task
            intent.addFlags(1208483840);
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.example.wallet")));
            }
        }
        return Unit.INSTANCE;
    }
}
