/*
 * Sends the user from the logged-out screens to the PIN lock screen. The
 * PinLockActivityDestination is read from the binder's lazy dependency, and its Intent gets the
 * new-task and clear-top flags. The host activity's task affinity is then finished and the intent
 * started from that same activity. The ValueBox argument is ignored, and create copies only the
 * binder.
 */
package au.com.valbetec.loggedout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.bank.linking.ValueBox;

import au.com.valbetec.security.temp.PinLockActivityDestination;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PinLockNavigationLambda extends SuspendLambda implements Function2<ValueBox, Continuation<? super Unit>, Object> {

    public final LoggedOutBinder binder;

    public PinLockNavigationLambda(LoggedOutBinder loggedOutBinder, Continuation continuation) {
        super(2, continuation);
        this.binder = loggedOutBinder;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new PinLockNavigationLambda(this.binder, continuation);
    }

    @Override
    public final Object invoke(ValueBox valueBox, Continuation<? super Unit> continuation) {
        return ((PinLockNavigationLambda) create(valueBox, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LoggedOutBinder loggedOutBinder = this.binder;
        // The cast throws ClassCastException if the lazy dependency yields a different type.
        Intent intent = ((PinLockActivityDestination) loggedOutBinder.lazyDependency.getValue()).getIntent();
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(335544320);
        // If the host holds no activity, nothing is finished and nothing is started, but the
        // lambda still completes with Unit.
        Activity activity2 = loggedOutBinder.getActivityHost().getActivity();
        if (activity2 != null) {
            activity2.finishAffinity();
        }
        // The activity is fetched again for the start; a null result means the intent is not
        // started.
        Context context = loggedOutBinder.getActivityHost().getActivity();
        if (context != null) {
            context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
