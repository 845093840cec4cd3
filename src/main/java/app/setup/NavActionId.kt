package app.setup

import android.os.Bundle

/** A navigation action that carries no arguments (Navigation's ActionOnlyNavDirections under the code's name). */
data class NavActionId(override val actionId: Int) : LendingFormArgs {
    override fun destinationId(): Int = actionId

    override fun toBundle(): Bundle = Bundle()
}
