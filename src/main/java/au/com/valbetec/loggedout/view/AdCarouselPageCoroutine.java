package au.com.valbetec.loggedout.view;

import au.com.valbetec.loggedout.tracking.Screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs on each carousel page change. It resets the gradient for the new page and reports which
 * screen is showing.
 */
public final class AdCarouselPageCoroutine extends aw.i_2 implements Function2 {
    public final AdCarouselFragment this$0;
    public int L$0;

    public AdCarouselPageCoroutine(AdCarouselFragment adCarouselFragment, yv.a_2 continuation) {
        this.this$0 = adCarouselFragment;
        super(2, continuation);
    }

    @Override
    public final yv.a_2 create(Object object, yv.a_2 continuation) {
        AdCarouselPageCoroutine adCarouselPageCoroutine = new AdCarouselPageCoroutine(this.this$0, continuation);
        // The page index is unboxed here and read back in invokeSuspend.
        adCarouselPageCoroutine.L$0 = ((Number) object).intValue();
        return adCarouselPageCoroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int page = ((Number) object).intValue();
        yv.a_2 continuation = (yv.a_2) object2;
        return ((AdCarouselPageCoroutine) this.create(Integer.valueOf(page), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        zv.a_2 suspended = zv.a_2.COROUTINE_SUSPENDED;
        uv.q_2.b(object);
        int n = this.L$0;
        // Passes offset 0.0f. The progress handler makes the same call with a live offset.
        AdCarouselFragment.applyGradientColor(this.this$0, n, 0.0f);
        // Only pages 0, 1 and 2 map to a screen. Any other index leaves the current screen
        // unchanged.
        if (n != 0) {
            if (n != 1) {
                if (n == 2) {
                    this.this$0.setCurrentScreen(Screens.ONBOARDING_SPLASH_BUDGETING);
                }
            } else {
                this.this$0.setCurrentScreen(Screens.ONBOARDING_SPLASH_SPENDING_INSIGHTS);
            }
        } else {
            this.this$0.setCurrentScreen(Screens.ONBOARDING_SPLASH_ACCESS_YOUR_PAY);
        }
        return Unit.INSTANCE;
    }
}
