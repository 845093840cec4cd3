// Stand-in for mParticle's identity failure callback (the mParticle SDK is not served by the registry).
package com.mparticle.identity;

public interface TaskFailureListener {
    void onFailure(IdentityHttpResponse response);
}
