/*
 * Starts a cash-out from a product tapped on the lending dashboard. It remembers the product on
 * the fragment, records an INITIATE_CASHOUT tap and launches a MaterialChangeDialogJob in the
 * fragment's scope. create copies both captured values into a fresh instance, and invoke runs the
 * body once without suspending.
 */
package app.lending.dashboard;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.home.lending.LendingDashboardFragment;
import au.com.valbetec.home.lending.eligibility.overview.Product;
import au.com.valbetec.tracking.ActionNames;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
public final class InitiateCashoutAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LendingDashboardFragment fragment;
    /**
     * The tapped product, captured at construction and passed unchanged to each copy made by
     * create.
     */
    public final Product product;

    public InitiateCashoutAction(LendingDashboardFragment lendingDashboardFragment, Product product, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = lendingDashboardFragment;
        this.product = product;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new InitiateCashoutAction(fragment, product, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitiateCashoutAction) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LendingDashboardFragment fragment = this.fragment;
        // Stored before the dialog job starts. AlertInputHandler reports fragment.selectedProduct
        // when the PRIMARY button is pressed, so it sees this product rather than an earlier one.
        fragment.selectedProduct = product;
        TrackingElement.Event event = new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.INITIATE_CASHOUT));
        fragment.trackEvent(event);
        // The confirmation (the terms check, then the cash-out) runs in the fragment's own scope, so
        // it lives and ends with the fragment.
        fragment.launchInScope(new MaterialChangeDialogJob(fragment, true));
        return Unit.INSTANCE;
    }
}
