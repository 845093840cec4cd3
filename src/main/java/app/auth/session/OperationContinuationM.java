/*
 * Holds a suspended UserRepositoryImpl.execute call: the repository it kept across the suspension,
 * the value it resumes with, and the step it reached.
 */
package app.auth.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OperationContinuationM extends ContinuationImpl {
    public UserRepositoryImpl savedRepository;
    public Object result;
    public final UserRepositoryImpl repository;
    public int label;


    public OperationContinuationM(UserRepositoryImpl userRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = userRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit tells execute to continue from the recorded step rather than begin
        // again.
        label |= Integer.MIN_VALUE;
        return this.repository.execute(false, 0L, this);
    }
}
