/*
 * Holds a mutable, nullable ValueBox of any type, so the error can be reassigned or cleared.
 */
package au.com.valbetec.arch.state

import app.bank.linking.ValueBox

data class ErrorInstruction (
     var error: ValueBox<*>?
        )
