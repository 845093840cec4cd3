/*
 * Continuation for a suspended KycFlow.emit call, storing the resume result and label. When
 * resumed it saves the result, flags the label, and re-enters emit with a null value and itself as
 * the continuation.
 */
package au.com.valbetec.loggedout;

import au.com.valbetec.home.lending.eligibility.kyc.KycFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoggedOutEmitContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final KycFlow kycFlow;

    public LoggedOutEmitContinuation(KycFlow kycFlow, Continuation continuation) {
        super(continuation);
        this.kycFlow = kycFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this as a resumed call of emit
        this.label |= Integer.MIN_VALUE;
        // The real item is not passed again; emit reads its progress from this object's label and
        // result.
        return this.kycFlow.emit(null, this);
    }
}
