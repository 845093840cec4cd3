package au.com.valbetec.loggedout.view;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Forwards each scroll update, a Pair of page position and fractional offset, to
 * applyGradientColor.
 */
public final class AdCarouselProgressCoroutine extends aw.i_2 implements Function2 {
    public final AdCarouselFragment this$0;
    public Object L$0;

    public AdCarouselProgressCoroutine(AdCarouselFragment adCarouselFragment, yv.a_2 continuation) {
        this.this$0 = adCarouselFragment;
        super(2, continuation);
    }

    @Override
    public final yv.a_2 create(Object object, yv.a_2 continuation) {
        AdCarouselProgressCoroutine adCarouselProgressCoroutine = new AdCarouselProgressCoroutine(this.this$0, continuation);
        adCarouselProgressCoroutine.L$0 = object;
        return adCarouselProgressCoroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((AdCarouselProgressCoroutine) this.create((Pair) object, (yv.a_2) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        zv.a_2 suspended = zv.a_2.COROUTINE_SUSPENDED;
        uv.q_2.b(object);
        Pair pair = (Pair) this.L$0;
        // Both Pair values must be Numbers, or the cast throws ClassCastException. For example,
        // (1, 0.5f) passes position 1 and offset 0.5.
        int position = ((Number) pair.getFirst()).intValue();
        float offset = ((Number) pair.getSecond()).floatValue();
        AdCarouselFragment.applyGradientColor(this.this$0, position, offset);
        return Unit.INSTANCE;
    }
}
