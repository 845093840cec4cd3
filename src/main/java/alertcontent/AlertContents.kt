package alertcontent

import au.com.valbetec.R
import au.com.valbetec.arch.view.AlertBuilder
import resources.StringResources

/** Alert contents the screens build their dialogs from (written from their callers). */
object AlertContents {

    /**
     * The bank tapped is the one already linked: its one CTA reconnects it (the tap's handler runs on
     * any answer); closing the alert keeps it.
     */
    val sameBank: (AlertBuilder) -> Unit = { builder ->
        builder.title = StringResources.getString(R.string.same_bank_title)
        builder.message = StringResources.getString(R.string.same_bank_message)
        builder.setPrimaryCta(StringResources.getString(R.string.same_bank_reconnect))
    }
}
