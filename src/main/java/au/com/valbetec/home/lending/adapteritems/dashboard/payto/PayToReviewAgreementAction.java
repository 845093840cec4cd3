package au.com.valbetec.home.lending.adapteritems.dashboard.payto;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Each Unit emission makes the review agreement screen's view model refresh its state. The emitted
 * value is not read.
 */
public final class PayToReviewAgreementAction extends aw.i_2 implements Function2 {
    public final PayToInfoReviewAgreementFragment fragment;

    public PayToReviewAgreementAction(PayToInfoReviewAgreementFragment payToInfoFragment, yv.a_2 continuation) {
        super(2, continuation);
        this.fragment = payToInfoFragment;
    }

    @Override
    public final yv.a_2 create(Object value, yv.a_2 continuation) {
        return new PayToReviewAgreementAction(fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        // Any non-null value other than Unit fails this cast.
        return ((PayToReviewAgreementAction) create((Unit) value, (yv.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        zv.a_2 suspended = zv.a_2.COROUTINE_SUSPENDED;
        uv.q_2.b(result);
        ((PayToInfoViewModel) this.fragment.viewModelDelegate.getValue()).refreshState();
        return Unit.INSTANCE;
    }
}
