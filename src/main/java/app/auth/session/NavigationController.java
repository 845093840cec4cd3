package app.auth.session;

import au.com.valbetec.data.NavigationState;

/**
 * Exposes the navigation state setter and a navigating flag with its setter.
 */
public interface NavigationController {
    void setNavigationState(NavigationState navigationState);
    boolean isNavigating();
    void setNavigating(boolean value);

    /** A mobile number reset waits on its e-mail link: the navigating flag the user check reads. */
    default void setMobileNumberResetPending(boolean pending) {
        setNavigating(pending);
    }
}
