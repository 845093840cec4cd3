/*
 * Coroutine block that, run with true, refreshes the app state of the fragment's view model and
 * then registers a new PinLockStateListener built from that view model and 1. Run with false, it
 * does nothing. create unboxes its first argument into Z$0, so a null or non-Boolean argument
 * fails there, before any work is done. Every run with true adds one more listener.
 */
package au.com.valbetec.security.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uv.q_2;

import pinlock.PinLockViewModel;
import pinlock.PinLockStateListener;

public final class PinLockEnabledContinuation extends aw.i_2 implements Function2 {
    public boolean Z$0;
    public final PinLockFragment $fragment;

    public PinLockEnabledContinuation(PinLockFragment pinLockFragment, yv.a_2 continuation) {
        super(2, continuation);
        this.$fragment = pinLockFragment;
    }

    @Override
    public final yv.a_2 create(Object obj, yv.a_2 continuation) {
        final PinLockEnabledContinuation enabledContinuation = new PinLockEnabledContinuation(this.$fragment, continuation);
        enabledContinuation.Z$0 = ((Boolean) obj).booleanValue();
        return enabledContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PinLockEnabledContinuation) create(obj, (yv.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        q_2.b(obj);
        if (this.Z$0) {
            final PinLockViewModel viewModel = this.$fragment.getViewModel();
            viewModel.getAppState().refresh();
            viewModel.addStateListener(new PinLockStateListener(viewModel, 1));
        }
        return Unit.INSTANCE;
    }
}
