package app.ui3

import android.content.Intent
import android.net.Uri
import android.view.View
import au.com.valbetec.MyApplication
import au.com.valbetec.R
import au.com.valbetec.views.activities.ForceUpdateActivity
import au.com.valbetec.views.activities.WebActivity
import kotlinx.coroutines.channels.SendChannel as CompletableResultImpl

/**
 * One listener class serves many unrelated views. `kind` picks the branch, and `target` must be
 * the type that branch casts to, or `onClick` throws ClassCastException.
 */
class ClickHandler(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any `kind` not matched below falls through to the final `else` branch.
        when (kind) {
            3 -> {
                // A click view's flow (ClickListenerBinder): each tap is offered while the channel is open
                // (the names were the sink's `isClosedForSend` and `trySend`).
                val result = target as CompletableResultImpl<Unit>
                if (!result.isClosedForSend) {
                    result.trySend(Unit)
                }
            }

            12 ->
                (target as ForceUpdateActivity)
                    .run {
                        // `startActivity` throws ActivityNotFoundException if no installed app can
                        // handle the ACTION_VIEW intent for this link.
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                            ).setData(Uri.parse(MyApplication.appContext.getString(R.string.link_playstore))),
                        )
                    }

            13 ->
                (target as WebActivity).finish()

            // R8 merged the listeners of many unrelated views here: the other kinds stand unchanged in
            // ClickHandlerRoles (left out), on types no file holds.
            else -> TODO("kind $kind is in ClickHandlerRoles")
        }
    }
}
