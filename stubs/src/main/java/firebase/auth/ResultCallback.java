// Stand-in for the Firebase Auth Flutter plugin's reply to a call that returns nothing (the plugin is
// not served by the registry): its task listener (firebase/auth/TaskCompleteListener) completes it
// with success, or with the error to send back.
package firebase.auth;

public interface ResultCallback {
    void success();

    void error(Throwable error);
}
