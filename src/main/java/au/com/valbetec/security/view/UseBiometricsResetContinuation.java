package au.com.valbetec.security.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uv.q_2;

import pinlock.PinLockViewModel;

/**
 * Block that asks the fragment's view model to complete the unlock on each run.
 */
public final class UseBiometricsResetContinuation extends aw.i_2 implements Function2 {
    public final UseBiometricsFragment $fragment;

    public UseBiometricsResetContinuation(UseBiometricsFragment useBiometricsFragment, yv.a_2 continuation) {
        super(2, continuation);
        this.$fragment = useBiometricsFragment;
    }

    @Override
    public final yv.a_2 create(Object obj, yv.a_2 continuation) {
        // The incoming value is ignored, and only the fragment is passed on.
        return new UseBiometricsResetContinuation(this.$fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UseBiometricsResetContinuation) create(obj, (yv.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        q_2.b(obj);
        ((PinLockViewModel) this.$fragment.viewModelDelegate.getValue()).completeUnlock();
        return Unit.INSTANCE;
    }
}
