/*
 * Holds a suspended AuthTokenRepository.getTokenWithFallback call: the repository, TokenType and
 * String key it kept across the suspension, the value it resumes with, and the step it reached.
 */
package app.auth.session;

import au.com.valbetec.network.auth.AccountManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenContinuation extends ContinuationImpl {
    public AuthTokenRepository savedRepository;
    public AccountManager.TokenType savedTokenType;
    public String savedKey;
    public Object result;
    public final AuthTokenRepository repository;
    public int label;


    public TokenContinuation(AuthTokenRepository authTokenRepository, Continuation continuation) {
        super(continuation);
        this.repository = authTokenRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit marks a resumption, so getTokenWithFallback continues from label; for
        // example, label 2 becomes 0x80000002.
        label |= Integer.MIN_VALUE;
        return this.repository.getTokenWithFallback(null, this);
    }
}
