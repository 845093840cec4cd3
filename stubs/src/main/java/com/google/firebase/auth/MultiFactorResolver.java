// Stand-in for Firebase Auth's second-factor resolver (firebase-auth is not served by the registry):
// it finishes a sign-in that FirebaseAuthMultiFactorException stopped, with a code sent to the hint's phone.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import java.util.Collections;
import java.util.List;

public class MultiFactorResolver {
    private final FirebaseAuth auth;
    private final MultiFactorSession session;
    private final List<MultiFactorInfo> hints;

    MultiFactorResolver(FirebaseAuth auth, MultiFactorSession session, PhoneMultiFactorInfo hint) {
        this.auth = auth;
        this.session = session;
        this.hints = Collections.<MultiFactorInfo>singletonList(hint);
    }

    public List<MultiFactorInfo> getHints() {
        return hints;
    }

    public MultiFactorSession getSession() {
        return session;
    }

    public Task<AuthResult> resolveSignIn(MultiFactorAssertion assertion) {
        return auth.resolveSecondFactor(session, assertion.credential);
    }
}
