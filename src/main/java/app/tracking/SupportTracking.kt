package app.tracking

import app.auth.session.TrackingDispatcher
import app.bank.linking.TrackingSink
import org.koin.core.context.GlobalContext

/** A tap that hands the user to support for [reason] (the PayTo screens' contact support), tracked as such. */
fun TrackingDispatcher.track(reason: String, tag: String = reason) {
    GlobalContext.get().get<TrackingSink>().trackContactSupport(tag, null, reason)
}
