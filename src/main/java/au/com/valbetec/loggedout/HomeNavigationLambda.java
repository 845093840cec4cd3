/*
 * Sends the user from the logged-out screens to the home screen. It reads the
 * HomeActivityDestination from the binder's lazy dependency and takes its Intent. It adds the
 * new-task and clear-top flags, finishes the host activity's task affinity, and then starts the
 * intent from that activity. The NavigationHost argument is not used, and create copies only the
 * binder.
 */
package au.com.valbetec.loggedout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import au.com.valbetec.security.temp.HomeActivityDestination;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class HomeNavigationLambda extends SuspendLambda implements Function2<NavigationHost, Continuation<? super Unit>, Object> {

    public final LoggedOutBinder binder;

    public HomeNavigationLambda(LoggedOutBinder loggedOutBinder, Continuation continuation) {
        super(2, continuation);
        this.binder = loggedOutBinder;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new HomeNavigationLambda(this.binder, continuation);
    }

    @Override
    public final Object invoke(NavigationHost navigationHost, Continuation<? super Unit> continuation) {
        return ((HomeNavigationLambda) create(navigationHost, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LoggedOutBinder loggedOutBinder = this.binder;
        // Kotlin's Lazy computes its value on the first getValue call and returns the same value
        // afterwards.
        Lazy lazy = loggedOutBinder.lazyDependency;
        HomeActivityDestination homeActivityDestination = null;
        // Both branches read the same lazy value, so the variant does not change which destination
        // is used.
        switch (loggedOutBinder.getVariant()) {
            case 0:
                homeActivityDestination = (HomeActivityDestination) lazy.getValue();
                break;
            default:
                homeActivityDestination = (HomeActivityDestination) lazy.getValue();
                break;
        }
        // The flag value added below is 0x10000000 plus 0x04000000, which is 335544320.
        Intent intent = homeActivityDestination.getIntent();
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(335544320);
        // With no activity in the host, both the finish and the start are skipped and the lambda
        // still returns Unit.
        Activity activity2 = loggedOutBinder.getActivityHost().getActivity();
        if (activity2 != null) {
            activity2.finishAffinity();
        }
        // The activity is looked up again; startActivity runs only if it is not null.
        Context context = loggedOutBinder.getActivityHost().getActivity();
        if (context != null) {
            context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
