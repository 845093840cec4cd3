/*
 * Navigation step run on a CoroutineScope that asks the PayTo info view model's navigator to
 * follow the nav action R.id.action_fragment_payto_info_setup_screen, with a MODAL transition and
 * two null trailing arguments. The block does not suspend and returns Unit.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto;

import au.com.valbetec.R;
import au.com.valbetec.arch.navigation.NavInstruction;

import app.setup.NavActionId;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.navigation.NavigationDispatcher;

public final class PayToSetupNavigationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the navigator; the copies made by create share it.
     */
    public final PayToInfoViewModel viewModel;

    public PayToSetupNavigationCoroutine(PayToInfoViewModel payToInfoViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = payToInfoViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PayToSetupNavigationCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope and then ignored; a wrong type throws
        // ClassCastException.
        return ((PayToSetupNavigationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The next line casts the navigator to NavigationDispatcher, so any other navigator type
        // throws ClassCastException.
        ResultKt.throwOnFailure(obj);
        ((NavigationDispatcher) viewModel.getNavigator()).dispatch(new NavInstruction.To(new NavActionId(R.id.action_fragment_payto_info_setup_screen), NavInstruction.TransitionType.MODAL, null, null));
        return Unit.INSTANCE;
    }
}
