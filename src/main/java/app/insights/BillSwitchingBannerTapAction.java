/*
 * Handles a tap on the bill-switching banner of the spending screen by recording a button-tapped
 * tracking event and then asking the home view model to open the compare-and-save list. It runs as
 * a suspend lambda whose body never suspends.
 */
package app.insights;

import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.home.HomeViewModel;
import au.com.valbetec.home.insights.InsightSpendingFragment;
import au.com.valbetec.tracking.ActionNames;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BillSwitchingBannerTapAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The fragment is captured at construction, and create copies it into each new instance.
     */
    public final /* synthetic */ InsightSpendingFragment this$0;

    public BillSwitchingBannerTapAction(InsightSpendingFragment insightSpendingFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = insightSpendingFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BillSwitchingBannerTapAction(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object unit, Object continuation) {
        // The first argument is cast to Unit, so any other value throws. A new instance is made
        // for each call and runs to completion.
        return ((BillSwitchingBannerTapAction) create((Unit) unit, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure. Otherwise that value is not used.
        ResultKt.throwOnFailure(obj);
        InsightSpendingFragment insightSpendingFragment = this.this$0;
        // The tracking event is recorded before navigation, so the tap is logged even if the
        // navigation call throws.
        insightSpendingFragment.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.BILL_SWITCHING_BANNER)));
        ((HomeViewModel) insightSpendingFragment.homeViewModelDelegate.getValue()).navigateToCompareSaveList();
        // The home view model is read through the fragment's delegate on every tap.
        return Unit.INSTANCE;
    }
}
