/*
 * Handles a tap on a section header of the spending screen. The ordinal of the header's type picks
 * the action. Ordinal 0 logs MONEY_SPENT and pushes the insight categories list. Ordinal 1 logs
 * RECENT_ACTIVITY and pushes the insight transactions list. Any other ordinal does nothing. Both
 * routes dispatch through the fragment view model's navigator with a push transition.
 */
package app.insights;

import androidx.navigation.ActionOnlyNavDirections;
import au.com.valbetec.R;
import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.arch.navigation.NavInstruction;
import au.com.valbetec.home.insights.InsightSpendingFragment;
import au.com.valbetec.home.insights.adapteritems.InsightAdapterItem;
import au.com.valbetec.tracking.ActionNames;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class InsightHeaderTapAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * This is the tapped header. create copies it, together with the fragment, into each new
     * instance.
     */
    public final /* synthetic */ InsightAdapterItem.Header $header;

    public final /* synthetic */ InsightSpendingFragment this$0;

    public InsightHeaderTapAction(InsightAdapterItem.Header header, InsightSpendingFragment insightSpendingFragment, Continuation continuation) {
        super(2, continuation);
        this.$header = header;
        this.this$0 = insightSpendingFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InsightHeaderTapAction(this.$header, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object unit, Object continuation) {
        // The first argument must be Unit or the cast throws. A new instance runs to completion
        // and never suspends.
        return ((InsightHeaderTapAction) create((Unit) unit, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The switch uses the raw ordinal of the header type, so reordering that enum's constants
        // changes which list each header opens.
        switch (this.$header.getType().ordinal()) {
            // In each branch the tracking event is sent before the navigation is dispatched.
            case 0:
                InsightSpendingFragment insightSpendingFragment = this.this$0;
                insightSpendingFragment.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.MONEY_SPENT)));
                insightSpendingFragment.getViewModel().getNavigator().dispatch(new NavInstruction.To(new ActionOnlyNavDirections(R.id.action_navigate_to_insight_categories_list), NavInstruction.TransitionType.PUSH, null, null));
                break;
            case 1:
                InsightSpendingFragment insightSpendingFragment2 = this.this$0;
                insightSpendingFragment2.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.RECENT_ACTIVITY)));
                insightSpendingFragment2.getViewModel().getNavigator().dispatch(new NavInstruction.To(new ActionOnlyNavDirections(R.id.action_navigate_to_insight_transactions_list), NavInstruction.TransitionType.PUSH, null, null));
                break;
            // Any type past the second ordinal is ignored: no event is sent and nothing is
            // navigated.
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
