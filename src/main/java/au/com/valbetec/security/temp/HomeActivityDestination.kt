/*
 * Gives the home activity destination's Intent its own type, distinct from the other destinations.
 */
package au.com.valbetec.security.temp

import android.content.Intent

data class HomeActivityDestination(val intent: Intent)
