package au.com.valbetec

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The bank-linking graph's (res/xml/nav_bank_linking.xml) actions that GlobalNavDirections passes on,
 * as Safe Args writes them for a graph. Written for the home and lending area: only the three it
 * calls: the log-in web view by the graph's global action; the graph names no action for the
 * security question, which goes to its destination by id.
 */
object NavOblaViaDirections {

    private data class WithArgs(override val actionId: Int, override val arguments: Bundle) : NavDirections

    fun actionGlobalBanksLoginWebview(url: String): NavDirections =
        WithArgs(R.id.action_global_banks_login_webview, Bundle().apply { putString("url", url) })

    fun actionGlobalFragmentIxlaRexQuestion(question: String, response: String): NavDirections =
        WithArgs(
            R.id.fragment_bank_mfa_security_question,
            Bundle().apply {
                putString("question", question)
                putString("response", response)
            }
        )

    fun actionGlobalNavWebview(url: String): NavDirections =
        WithArgs(R.id.action_global_nav_webview, Bundle().apply { putString("url", url) })
}
