/*
 * Suspend block that finds the child fragment tagged bp_fragment_dialog inside a
 * ContainerDialogFragment and passes it to a waiting continuation. create copies the waiter and
 * the fragment into a fresh instance. invoke builds that instance and runs invokeSuspend with
 * Unit. The block completes in one step, without suspending.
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
public final class DialogFragmentLookup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Continuation $continuation;
    public final ContainerDialogFragment $this_awaitChildFragment;

    /**
     * continuation receives the lookup result. completion belongs to this block and goes to
     * SuspendLambda as its completion, with arity 2.
     */
    public DialogFragmentLookup(Continuation continuation, ContainerDialogFragment containerDialogFragment, Continuation completion) {
        super(2, completion);
        this.$continuation = continuation;
        this.$this_awaitChildFragment = containerDialogFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new DialogFragmentLookup(this.$continuation, this.$this_awaitChildFragment, completion);
    }

    @Override
    public final Object invoke(Object unitState, Object completion) {
        return ((DialogFragmentLookup) this.create((Unit) unitState, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        Fragment bp_fragment_dialog = this.$this_awaitChildFragment.getChildFragmentManager().findFragmentByTag("bp_fragment_dialog");
        // The found fragment is passed as a plain success value, or null if no child fragment
        // carries the tag. The waiter resumes before Unit is returned.
        this.$continuation.resumeWith(bp_fragment_dialog);
        return Unit.INSTANCE;
    }
}
