package app.navigation;

import app.setup.NavController;

/**
 * Pairs a navigation controller with a route name.
 */
public interface NavigationRoute {

    NavController getRouter();

    String getRouteName();
}
