/*
 * Holds the suspension state of InsightViewModel.onScreenChanged. When resumed, it saves the
 * result and calls back into that method with itself.
 */
package app.insights;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScreenChangedContinuation extends ContinuationImpl {
    public InsightViewModel L$0;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ InsightViewModel this$0;

    public ScreenChangedContinuation(InsightViewModel insightViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = insightViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the value the suspension resumed with for onScreenChanged to read.
        this.result = obj;
        // the sign bit flags a resumed call to the state machine
        this.label |= Integer.MIN_VALUE;
        // The screen argument is null on this path. The resumed call carries on from the state
        // held in this continuation.
        return this.this$0.onScreenChanged(null, this);
    }
}
