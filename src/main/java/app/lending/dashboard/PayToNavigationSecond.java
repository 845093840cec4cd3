/*
 * Opens, as a modal, the screen for reviewing a PayTo agreement, starting from the cash-out view
 * model. The view model and the agreement response are captured at construction. create copies
 * them into a fresh instance and ignores the CoroutineScope it is given. invoke runs the body
 * once, and the body only dispatches one navigation instruction.
 */
package app.lending.dashboard;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.navigation.NavigationDispatcher;
import app.navigation.NavigationHost;
import au.com.valbetec.arch.navigation.NavInstruction;
import au.com.valbetec.data.lending.payto.PayToUserAgreementResponse;
import au.com.valbetec.home.HomeNavDirections;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
public final class PayToNavigationSecond extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CashOutViewModel viewModel;
    /**
     * The agreement handed to the review destination as its navigation argument.
     */
    public final PayToUserAgreementResponse response;

    public PayToNavigationSecond(CashOutViewModel cashOutViewModel, PayToUserAgreementResponse payToUserAgreementResponse, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = cashOutViewModel;
        this.response = payToUserAgreementResponse;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new PayToNavigationSecond(viewModel, response, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PayToNavigationSecond) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // getNavigator returns a NavigationHost, and dispatch below casts it to
        // NavigationDispatcher, so a host of another kind throws ClassCastException.
        NavigationHost navigator = viewModel.getNavigator();
        NavInstruction.To instruction = new NavInstruction.To(HomeNavDirections.INSTANCE.toPaytoReviewAgreement(response), NavInstruction.TransitionType.MODAL, null, null);
        ((NavigationDispatcher) navigator).dispatch(instruction);
        return Unit.INSTANCE;
    }
}
