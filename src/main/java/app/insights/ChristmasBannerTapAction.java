/*
 * Handles a tap on the Christmas banner. Unless the banner's type is the empty header state, it
 * dispatches a modal navigation to action_fragment_home_to_fragment_make_it_rein through the
 * fragment view model's navigator. The banner and the fragment are captured at construction, and
 * create copies both into each new instance. Unlike the bill-switching banner handler, this tap
 * sends no tracking event.
 */
package app.insights;

import androidx.navigation.ActionOnlyNavDirections;
import au.com.valbetec.R;
import au.com.valbetec.arch.navigation.NavInstruction;
import au.com.valbetec.home.HomeViewModel;
import au.com.valbetec.home.insights.InsightSpendingFragment;
import au.com.valbetec.home.insights.adapteritems.InsightAdapterItem;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ChristmasBannerTapAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * This is the tapped banner. Only its type is read, and only to decide whether the tap
     * navigates.
     */
    public final /* synthetic */ InsightAdapterItem.ChristmasBanner $banner;

    public final /* synthetic */ InsightSpendingFragment this$0;

    public ChristmasBannerTapAction(InsightAdapterItem.ChristmasBanner christmasBanner, InsightSpendingFragment insightSpendingFragment, Continuation continuation) {
        super(2, continuation);
        this.$banner = christmasBanner;
        this.this$0 = insightSpendingFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChristmasBannerTapAction(this.$banner, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object unit, Object continuation) {
        // The first argument must be Unit or the cast throws. The body runs straight through and
        // never suspends.
        return ((ChristmasBannerTapAction) create((Unit) unit, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The type is checked with instanceof, not ==. A banner of the empty type does nothing on
        // tap, and every other type navigates.
        if (!(this.$banner.getType() instanceof InsightHeaderStateEmpty)) {
            // A modal transition is used here rather than the push that the header taps use.
            this.this$0.getViewModel().getNavigator().dispatch(new NavInstruction.To(new ActionOnlyNavDirections(R.id.action_fragment_home_to_fragment_make_it_rein), NavInstruction.TransitionType.MODAL, null, null));
        }
        return Unit.INSTANCE;
    }
}
