/*
 * Navigation step run on a CoroutineScope that sends the PayTo info view model's navigator a Back
 * instruction targeting R.id.fragment_home, with the flag set to false. The navigator is cast to
 * NavigationDispatcher before dispatching, and the block returns Unit without suspending.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto;

import au.com.valbetec.R;
import au.com.valbetec.arch.navigation.NavInstruction;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.navigation.NavigationDispatcher;

public final class PayToBackNavigationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Source of the navigator, held unchanged across the copies made by create.
     */
    public final PayToInfoViewModel viewModel;

    public PayToBackNavigationCoroutine(PayToInfoViewModel payToInfoViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = payToInfoViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PayToBackNavigationCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the fragment-bound blocks, the first argument is cast to CoroutineScope, which is
        // then left unused.
        return ((PayToBackNavigationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If getNavigator returns anything other than a NavigationDispatcher, the cast on the next
        // line throws ClassCastException.
        ResultKt.throwOnFailure(obj);
        ((NavigationDispatcher) viewModel.getNavigator()).dispatch(new NavInstruction.Back(new Integer(R.id.fragment_home), false));
        return Unit.INSTANCE;
    }
}
