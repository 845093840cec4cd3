/*
 * Holds a suspended UserRepository.execute call: the repository kept across the suspension, the
 * value it resumes with, and the step it reached.
 */
package app.auth.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OperationContinuationW extends ContinuationImpl {
    public UserRepository savedRepository;
    public Object result;
    public final UserRepository repository;
    public int label;


    public OperationContinuationW(UserRepository userRepository, Continuation continuation) {
        super(continuation);
        this.repository = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit marks a resumption; for example, label 1 becomes 0x80000001 here.
        label |= Integer.MIN_VALUE;
        return this.repository.execute(false, 0L, this);
    }
}
