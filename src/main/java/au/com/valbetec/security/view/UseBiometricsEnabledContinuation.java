/*
 * Coroutine block that, run with true, refreshes the app state of the biometrics fragment's view
 * model and then registers a new PinLockStateListener built from that view model and 1. Run with
 * false, it does nothing. create unboxes its first argument into Z$0, so a null or non-Boolean
 * argument fails before any work is done.
 */
package au.com.valbetec.security.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uv.q_2;

import pinlock.PinLockViewModel;
import pinlock.PinLockStateListener;

public final class UseBiometricsEnabledContinuation extends aw.i_2 implements Function2 {
    public boolean Z$0;
    public final UseBiometricsFragment $fragment;

    public UseBiometricsEnabledContinuation(UseBiometricsFragment useBiometricsFragment, yv.a_2 continuation) {
        super(2, continuation);
        this.$fragment = useBiometricsFragment;
    }

    @Override
    public final yv.a_2 create(Object obj, yv.a_2 continuation) {
        final UseBiometricsEnabledContinuation enabledContinuation = new UseBiometricsEnabledContinuation(this.$fragment, continuation);
        enabledContinuation.Z$0 = ((Boolean) obj).booleanValue();
        return enabledContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UseBiometricsEnabledContinuation) create(obj, (yv.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        q_2.b(obj);
        if (this.Z$0) {
            // The delegate's value is cast to PinLockViewModel, so any other type throws
            // ClassCastException here.
            final PinLockViewModel viewModel = (PinLockViewModel) this.$fragment.viewModelDelegate.getValue();
            viewModel.getAppState().refresh();
            viewModel.addStateListener(new PinLockStateListener(viewModel, 1));
        }
        return Unit.INSTANCE;
    }
}
