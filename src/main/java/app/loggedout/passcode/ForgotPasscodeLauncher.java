/*
 * Opens the forgot-passcode web page when a PinLockState value arrives, ignoring the value itself.
 * It takes an Intent from the destination held in the binder's lazy dependency. It then points
 * that Intent at a fixed web address as a view action and starts it from the activity of the
 * binder's fragment.
 */
package app.loggedout.passcode;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import au.com.valbetec.loggedout.LoggedOutBinder;
import au.com.valbetec.security.temp.LoggedOutActivityDestination;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import pinlock.PinLockState;

public final class ForgotPasscodeLauncher extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final /* synthetic */ LoggedOutBinder $viewModel;

    public ForgotPasscodeLauncher(LoggedOutBinder loggedOutBinder, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = loggedOutBinder;
    }

    public final Continuation create(Object obj, Continuation<?> continuation) {
        // The incoming state is dropped; only the captured binder is carried into the new
        // instance.
        return new ForgotPasscodeLauncher(this.$viewModel, continuation);
    }

    public final Object invoke(Object obj, Continuation<? super Unit> obj2) {
        return ((ForgotPasscodeLauncher) create((PinLockState) obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Intent intent = ((LoggedOutActivityDestination) this.$viewModel.lazyDependency.getValue()).getIntent();
        intent.setData(Uri.parse("https://app.company.example/onboarding/forgotpasscode"));
        intent.setAction("android.intent.action.VIEW");
        // With no activity attached, getActivity returns null and the intent is not started, with
        // no error.
        Context activity = this.$viewModel.requireFragment().getActivity();
        if (activity != null) {
            activity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
