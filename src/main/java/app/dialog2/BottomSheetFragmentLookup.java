/*
 * Suspend block that finds the child fragment tagged bp_fragment_bottom_sheet in a
 * BeforepayBottomSheet and passes it to a waiting continuation. create copies both captured
 * references into a fresh instance. invoke builds that instance and runs invokeSuspend at once
 * with Unit. invokeSuspend finishes without suspending.
 */
package app.dialog2;

import androidx.fragment.app.Fragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@SuppressWarnings("deprecation")
public final class BottomSheetFragmentLookup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Continuation $continuation;
    public final BeforepayBottomSheet $this_awaitChildFragment;

    /**
     * continuation is the waiter that receives the fragment. completion is this block's own
     * completion, given to SuspendLambda with an arity of 2.
     */
    public BottomSheetFragmentLookup(Continuation continuation, BeforepayBottomSheet bottomSheet, Continuation completion) {
        super(2, completion);
        this.$continuation = continuation;
        this.$this_awaitChildFragment = bottomSheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new BottomSheetFragmentLookup(this.$continuation, this.$this_awaitChildFragment, completion);
    }

    @Override
    public final Object invoke(Object unitState, Object completion) {
        return ((BottomSheetFragmentLookup) this.create((Unit) unitState, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Fragment bp_fragment_bottom_sheet = this.$this_awaitChildFragment.getChildFragmentManager().findFragmentByTag("bp_fragment_bottom_sheet");
        // The fragment is handed over as a plain success value, or null when no fragment has that
        // tag. The waiter is resumed before this block returns Unit.
        this.$continuation.resumeWith(bp_fragment_bottom_sheet);
        return Unit.INSTANCE;
    }
}
