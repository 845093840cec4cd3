/*
 * Holds a suspended UserRepository.updateUserDetail call: the repository kept across the
 * suspension, the value it resumes with, and the step it reached.
 */
package app.auth.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OperationContinuationY extends ContinuationImpl {
    public UserRepository savedRepository;
    public Object result;
    public final UserRepository repository;
    public int label;


    public OperationContinuationY(UserRepository userRepository, Continuation continuation) {
        super(continuation);
        this.repository = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit makes updateUserDetail treat this call as a resumption.
        label |= Integer.MIN_VALUE;
        return this.repository.updateUserDetail(null, this);
    }
}
