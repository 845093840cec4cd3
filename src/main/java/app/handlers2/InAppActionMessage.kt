/*
 * Builds log text on demand: each call to invoke reads the handler's tag and the action at that
 * moment, so nothing is formatted until a logger asks for the message.
 */
package app.handlers2

import action.InAppAction
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Log message supplier for handled actions; index picks the message.
class InAppActionMessage( val handler: InAppActionHandler, val action: InAppAction, val index: Int) :
    Lambda<String>(0), Function0<String> {
    /**
     * Any index outside 0 to 5, negatives included, yields the user-input text.
     */
    override fun invoke() = when (index) {

        0 -> handler.tag + " callAction() : $action"

        1 ->  handler.tag + " conditionAction() : Condition Action: $action"

        2 ->  handler.tag + " copyAction() : $action"

        3 ->  handler.tag + " navigateAction() : $action"

        4 ->  handler.tag + " shareAction() : $action"

        5 ->  handler.tag + " smsAction() : Sms Action: $action"

        else ->  handler.tag + " userInputAction() : User input action: $action"
    }
}
