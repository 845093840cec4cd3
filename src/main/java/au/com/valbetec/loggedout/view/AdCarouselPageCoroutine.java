/*
 * Suspend lambda fed the index of the selected carousel page. It sets the fragment's gradient for
 * that page with zero offset, then reports the matching onboarding screen name. The index travels
 * from invoke through create into L$0, which invokeSuspend reads, and no step suspends.
 */
package au.com.valbetec.loggedout.view;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import au.com.valbetec.loggedout.tracking.Screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdCarouselPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdCarouselFragment this$0;
    public int L$0;

    public AdCarouselPageCoroutine(AdCarouselFragment adCarouselFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = adCarouselFragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        AdCarouselPageCoroutine adCarouselPageCoroutine = new AdCarouselPageCoroutine(this.this$0, continuation);
        adCarouselPageCoroutine.L$0 = ((Number) object).intValue();
        return adCarouselPageCoroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int page = ((Number) object).intValue();
        Continuation continuation = (Continuation) object2;
        return ((AdCarouselPageCoroutine) this.create(Integer.valueOf(page), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        int n = this.L$0;
        // Called for every index, including ones outside 0 to 2, and always before the screen-name
        // switch. Unlike the progress lambda, which passes a live offset from its pair, the offset
        // here is 0.0f.
        this.this$0.applyGradientColor(n, 0.0f);
        // Pages 0, 1 and 2 map to the access-your-pay, spending-insights and budgeting screens.
        // Any other index, such as 3 or -1, updates no screen but has still had its gradient call.
        if (n != 0) {
            if (n != 1) {
                if (n == 2) {
                    this.this$0.updateScreen(Screens.ONBOARDING_SPLASH_BUDGETING);
                }
            } else {
                this.this$0.updateScreen(Screens.ONBOARDING_SPLASH_SPENDING_INSIGHTS);
            }
        } else {
            this.this$0.updateScreen(Screens.ONBOARDING_SPLASH_ACCESS_YOUR_PAY);
        }
        return Unit.INSTANCE;
    }
}
