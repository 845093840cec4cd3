/*
 * Holds the state of a suspended AppConfigurationRepositoryImpl.fetchConfiguration call: the
 * repository, d_2 value and flag key it kept across the suspension, the value it resumes with, and
 * the step it reached.
 */
package app.auth.session;

import app.text.FeatureFlagKey;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ow.d_2;

public final class AuthContinuation extends ContinuationImpl {
    public AppConfigurationRepositoryImpl savedRepository;
    public d_2 savedKClass;
    public FeatureFlagKey savedFlagKey;
    public Object result;
    public final AppConfigurationRepositoryImpl repository;
    public int label;


    public AuthContinuation(AppConfigurationRepositoryImpl appConfigurationRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = appConfigurationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit tells fetchConfiguration that this is a resumption, not a new call;
        // for example, label 1 becomes 0x80000001.
        label |= Integer.MIN_VALUE;
        return this.repository.fetchConfiguration(null, null, this);
    }
}
