/*
 * Coroutine block that, when run, dispatches PreferenceReader.setFlagTrueReducer to the captured
 * fragment's view model and returns Unit. create discards its first argument and keeps only the
 * fragment. invoke runs a fresh copy each time, so each run dispatches the reducer again.
 */
package au.com.valbetec.security.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uv.q_2;

import app.loggedout.passcode.PreferenceReader;

public final class PinLockFragmentResetContinuation extends aw.i_2 implements Function2 {
    public final PinLockFragment $fragment;

    public PinLockFragmentResetContinuation(PinLockFragment pinLockFragment, yv.a_2 continuation) {
        super(2, continuation);
        this.$fragment = pinLockFragment;
    }

    @Override
    public final yv.a_2 create(Object obj, yv.a_2 continuation) {
        return new PinLockFragmentResetContinuation(this.$fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PinLockFragmentResetContinuation) create(obj, (yv.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        q_2.b(obj);
        this.$fragment.getViewModel().dispatch(PreferenceReader.setFlagTrueReducer);
        return Unit.INSTANCE;
    }
}
