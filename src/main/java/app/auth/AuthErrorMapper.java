/*
 * Maps any exception from authentication calls to one AuthenticationErrors case by testing its
 * runtime type in a fixed order. A plain FirebaseException is told apart only by looking for a
 * marker text in its message. The class is abstract and holds only this static method.
 */
package app.auth;

import au.com.valbetec.arch.auth.AuthenticationErrors;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthActionCodeException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseAuthWeakPasswordException;

public abstract class AuthErrorMapper {
    /**
     * Turns any exception into an AuthenticationErrors value and never returns null. Unknown types
     * give GeneralFailure() with its default message.
     */
    public static final AuthenticationErrors mapToAuthenticationError(Exception exc) {
        AuthenticationErrors failure2;
        boolean contains$default;
        // Order matters because the first matching instanceof wins. Every Firebase type tested
        // above FirebaseException extends it, so the FirebaseException branch must stay after
        // them. In the Firebase SDK the weak-password exception extends the invalid-credentials
        // one, so its test must come first.
        if (exc instanceof FirebaseAuthUserCollisionException) {
            failure2 = AuthenticationErrors.UserAlreadyExists.INSTANCE;
        } else if (exc instanceof FirebaseAuthWeakPasswordException) {
            failure2 = AuthenticationErrors.WeakPassword.INSTANCE;
        } else if (exc instanceof FirebaseAuthActionCodeException) {
            failure2 = AuthenticationErrors.MalformedCode.INSTANCE;
        } else if (exc instanceof FirebaseAuthInvalidCredentialsException) {
            failure2 = AuthenticationErrors.InvalidCredentials.INSTANCE;
        } else if (exc instanceof FirebaseAuthInvalidUserException) {
            failure2 = AuthenticationErrors.InvalidUser.INSTANCE;
        } else if (exc instanceof FirebaseTooManyRequestsException) {
            failure2 = AuthenticationErrors.TooManyMessages.INSTANCE;
        } else if (exc instanceof FirebaseNetworkException) {
            failure2 = AuthenticationErrors.NoInternetConnection.INSTANCE;
        } else if (exc instanceof IllegalArgumentException) {
            // Only this branch passes a message into GeneralFailure, so callers see the
            // exception's localized text, which may be null.
            failure2 = new AuthenticationErrors.GeneralFailure(((IllegalArgumentException) exc).getLocalizedMessage());
        } else if (exc instanceof FirebaseException) {
            String message = exc.getMessage();
            // A null message counts as no match. For example, a message containing
            // PASSWORD_DOES_NOT_MEET_REQUIREMENTS gives MissingPasswordRequirements, and any other
            // message gives the default GeneralFailure.
            if (message != null) {
                contains$default = message.contains("PASSWORD_DOES_NOT_MEET_REQUIREMENTS");
            } else {
                contains$default = false;
            }
            failure2 = contains$default
                    ? AuthenticationErrors.MissingPasswordRequirements.INSTANCE
                    : new AuthenticationErrors.GeneralFailure();
        } else {
            // A null exc fails every instanceof test above and also ends here.
            failure2 = new AuthenticationErrors.GeneralFailure();
        }
        return failure2;
    }
}
