// Stand-in for mParticle's identity success callback (the mParticle SDK is not served by the registry).
package com.mparticle.identity;

public interface TaskSuccessListener {
    void onSuccess(IdentityApiResult result);
}
