/*
 * A shown host's navigation controller and its name, which NavigationDispatcher keeps and
 * searches.
 */
package app.navigation

import androidx.navigation.NavController

interface NavigationRoute {

    val router: NavController

    val routeName: String
}
