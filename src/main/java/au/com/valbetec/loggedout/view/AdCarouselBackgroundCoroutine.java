package au.com.valbetec.loggedout.view;

import app.screencontrol.AbstractAdScreenControlBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Applies each emitted color int to the overlay's background, so the latest emission wins.
 */
public final class AdCarouselBackgroundCoroutine extends aw.i_2 implements Function2 {
    public final AbstractAdScreenControlBinding $binding;
    public int L$0;

    public AdCarouselBackgroundCoroutine(AbstractAdScreenControlBinding abstractAdScreenControlBinding, yv.a_2 continuation) {
        this.$binding = abstractAdScreenControlBinding;
        super(2, continuation);
    }

    @Override
    public final yv.a_2 create(Object object, yv.a_2 continuation) {
        AdCarouselBackgroundCoroutine adCarouselBackgroundCoroutine = new AdCarouselBackgroundCoroutine(this.$binding, continuation);
        // The color is an ARGB int; for example, 0xFF000000 is opaque black. Input that is not a
        // Number throws ClassCastException.
        adCarouselBackgroundCoroutine.L$0 = ((Number) object).intValue();
        return adCarouselBackgroundCoroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int color = ((Number) object).intValue();
        yv.a_2 continuation = (yv.a_2) object2;
        return ((AdCarouselBackgroundCoroutine) this.create(Integer.valueOf(color), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        zv.a_2 suspended = zv.a_2.COROUTINE_SUSPENDED;
        uv.q_2.b(object);
        int n = this.L$0;
        this.$binding.overlay.setBackgroundColor(n);
        return Unit.INSTANCE;
    }
}
