/*
 * Carries a suspended UserRepositoryImpl.connectWithConsent call across its suspension: one saved
 * value, the value it resumes with, and the step it reached.
 */
package app.auth.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OperationContinuationL extends ContinuationImpl {
    public Object savedState;
    public Object result;
    public final UserRepositoryImpl repository;
    public int label;


    public OperationContinuationL(UserRepositoryImpl userRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = userRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit marks a resumption; for example, label 2 becomes 0x80000002 before
        // connectWithConsent reads it.
        label |= Integer.MIN_VALUE;
        return this.repository.connectWithConsent(null, null, this);
    }
}
