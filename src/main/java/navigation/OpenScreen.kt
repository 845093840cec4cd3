package navigation

import app.bank.linking.TrackingSink
import app.tracking.trackContactSupport

/**
 * Opens support's chat about the screen named [screenId] (its tracking name): a contact with support is
 * tracked with the screen as its tag and reason and [args] (the personal loan's reference) as its
 * description. Written from its caller, the personal-loan card's Contact and Chat (LoanStatusTrackingLambda).
 */
fun TrackingSink.openScreen(screenId: String, args: String?) = trackContactSupport(screenId, args, screenId)
