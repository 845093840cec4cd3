/*
 * Tries at class-initialisation time to create a card handler by reflection from a fixed class
 * name. STATUS stays 0 whatever happens. Any failure, including a missing class, is swallowed and
 * logged at level 3 with the card-handler-missing message.
 */
package app.logging2

import app.payload.EventDelayTargeting
import app.sdklog.LockObject
import lambdas.TextJoiner

abstract class CardHandlerLoader {
    companion object {
        @JvmField
        val STATUS: Int

        init {
            STATUS = 0
            // Every path below throws, so loading ends in the catch block.
            try {
                val handler = Class.forName("com.moengage.cards.core.internal.CardHandlerImpl").newInstance()
                if (handler != null) {
                    TextJoiner.failCast(handler)
                    throw NullPointerException()
                } else {
                    throw NullPointerException("null cannot be cast to non-null type com.moengage.core.internal.cards.CardHandler")
                }
            } catch (e: Throwable) {
                LockObject.log(
                    3,
                    EventDelayTargeting.CARD_HANDLER_MISSING_MESSAGE,
                    2
                )
            }
        }
    }
}
