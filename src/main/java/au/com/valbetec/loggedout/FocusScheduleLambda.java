/*
 * Coroutine body run in a CoroutineScope that asks the activity to start its splash flow on the
 * captured view, passing 1000L. create ignores the scope it is given and rebuilds the lambda from
 * the captured activity and view only. The body does no suspending work of its own and returns
 * Unit after the call.
 */
package au.com.valbetec.loggedout;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FocusScheduleLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final LoggedOutActivity activity;

    public final View view;

    public FocusScheduleLambda(LoggedOutActivity loggedOutActivity, View view, Continuation continuation) {
        super(2, continuation);
        this.activity = loggedOutActivity;
        this.view = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // The scope argument is not used by the body, so it is not stored.
        return new FocusScheduleLambda(this.activity, this.view, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((FocusScheduleLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the splash flow is started.
        ResultKt.throwOnFailure(obj);
        this.activity.startSplashFlow(this.view, 1000L);
        return Unit.INSTANCE;
    }
}
