// Stand-in for mParticle's identity task (the mParticle SDK is not served by the registry): it is already
// finished when returned, so a listener added to it runs at once.
package com.mparticle.identity;

public class MParticleTask<T> {
    private final T result;
    private final IdentityHttpResponse failure;

    MParticleTask(T result, IdentityHttpResponse failure) {
        this.result = result;
        this.failure = failure;
    }

    public MParticleTask<T> addSuccessListener(TaskSuccessListener listener) {
        if (failure == null) listener.onSuccess((IdentityApiResult) result);
        return this;
    }

    public MParticleTask<T> addFailureListener(TaskFailureListener listener) {
        if (failure != null) listener.onFailure(failure);
        return this;
    }
}
