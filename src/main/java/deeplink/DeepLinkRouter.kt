/*
 * Routes a deep-link Uri to each processor whose hosts include the Uri's authority and whose path
 * equals the Uri's path. A matching processor runs at once when it needs no auth or a user is
 * signed in. It is given the query parameters as a map. Otherwise the processor is stashed against
 * the Uri, and the link still counts as handled.
 */
package deeplink

import android.content.Intent
import android.net.Uri
import au.com.valbetec.loggedout.LoggedOutActivity
import au.com.valbetec.arch.auth.AuthenticationManager

class DeepLinkRouter(
    private val authenticationManager: AuthenticationManager,
    private vararg val processors: DeepLinkProcessor) {

    /**
     * Holds, per Uri, the processors deferred while signed out; because it is a set, stashing the
     * same processor twice keeps one entry.
     */
    private val processorsByUri = mutableMapOf<Uri, Set<DeepLinkProcessor>>()

    /**
     * A non-null processors list replaces the constructor's processors. The result is true if any
     * processor returned true or any processor was stashed.
     */
    suspend fun route(activity: LoggedOutActivity, intent: Intent, uri: Uri, processors: List<DeepLinkProcessor>? = null): Boolean {
        var handled = false
        (processors ?: this.processors.asIterable())
                .forEach { processor ->
                    val validInputFound = processor.hosts().any{ it == uri.authority} &&
                            uri.path == processor.path()

                    if (validInputFound.not()) {
                        return@forEach
                    } else {
                        if (!processor.requiresAuth() || authenticationManager.getCurrentUser() != null) {
                            val params = mutableMapOf<String, String>()
                            uri.queryParameterNames.forEach {
                                // A parameter with no value is stored as an empty string.
                                params[it] = uri.getQueryParameter(it) ?: ""
                            }
                            //Already logged in or the deep link doesn't require auth
                            val result = processor.handle(activity, uri, params)
                            if (result) {
                                handled = true
                            }
                        } else {
                            //Not logged in but the deep link requires it
                            //So stash any deep links required by each processor for later
                            val uriProcessors: Set<DeepLinkProcessor> = processorsByUri[uri] ?: setOf()
                            processorsByUri[uri] = uriProcessors + processor
                            handled = true
                        }
                    }
                }

        return handled
    }
}
