/*
 * Handles a tap on a spending category row. It logs a SPENDING_CATEGORY button tap and then passes
 * that row's category to the fragment view model's onCategoryClick. The fragment and the tapped
 * row are captured at construction and carried over by create, so every run acts on the same row.
 */
package app.insights;

import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.home.insights.InsightSpendingFragment;
import au.com.valbetec.home.insights.adapteritems.InsightAdapterItem;
import au.com.valbetec.tracking.ActionNames;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class InsightCategoryTapAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * This is the tapped row. Only its category value is read from it.
     */
    public final /* synthetic */ InsightAdapterItem.Category $category;

    public final /* synthetic */ InsightSpendingFragment this$0;

    public InsightCategoryTapAction(InsightSpendingFragment insightSpendingFragment, InsightAdapterItem.Category category, Continuation continuation) {
        super(2, continuation);
        this.this$0 = insightSpendingFragment;
        this.$category = category;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The argument is not used. Only the captured fragment and row go into the new instance.
        return new InsightCategoryTapAction(this.this$0, this.$category, continuation);
    }

    @Override
    public final Object invoke(Object unit, Object continuation) {
        // The first argument must be Unit or the cast throws. The body never suspends.
        return ((InsightCategoryTapAction) create((Unit) unit, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Tracking comes first, so the tap is recorded before the view model reacts to it.
        this.this$0.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.SPENDING_CATEGORY)));
        // Only the category value is passed on, not the adapter item.
        this.this$0.getViewModel().onCategoryClick(this.$category.getCategory());
        return Unit.INSTANCE;
    }
}
