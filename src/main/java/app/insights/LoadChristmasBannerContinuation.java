/*
 * Holds the saved state of InsightViewModel.loadChristmasBanner while it is suspended. When
 * resumed, it keeps the result and calls that method again with itself, so the method continues
 * from its stored label.
 */
package app.insights;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadChristmasBannerContinuation extends ContinuationImpl {
    public boolean Z$0;
    public InsightViewModel L$0;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ InsightViewModel this$0;

    public LoadChristmasBannerContinuation(InsightViewModel insightViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = insightViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the resumed value where the method will read it when it restarts.
        this.result = obj;
        // the sign bit flags a resumed call to the state machine
        this.label |= Integer.MIN_VALUE;
        // Passes this object as the continuation so the method can recognise that it is being
        // resumed instead of starting over.
        return InsightViewModel.loadChristmasBanner(this.this$0, this);
    }
}
