package au.com.valbetec.home.lending.adapteritems.dashboard.payto;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import config.AppConfig;

/**
 * Refreshes the promo screen's view model on every Unit emission. The emitted value itself is
 * never read.
 */
public final class PayToPromoScreenRefreshAction extends aw.i_2 implements Function2 {
    public final PayToInfoPromoScreenFragment fragment;

    public PayToPromoScreenRefreshAction(PayToInfoPromoScreenFragment payToInfoFragment, yv.a_2 continuation) {
        super(2, continuation);
        this.fragment = payToInfoFragment;
    }

    @Override
    public final yv.a_2 create(Object value, yv.a_2 continuation) {
        return new PayToPromoScreenRefreshAction(fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        // Any non-null value other than Unit fails this cast. Only Unit-typed emissions may reach
        // this action.
        return ((PayToPromoScreenRefreshAction) create((Unit) value, (yv.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        zv.a_2 suspended = zv.a_2.COROUTINE_SUSPENDED;
        uv.q_2.b(result);
        AppConfig.viewModelOf(this.fragment).refresh();
        return Unit.INSTANCE;
    }
}
