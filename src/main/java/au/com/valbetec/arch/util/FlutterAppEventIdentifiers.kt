/*
 * Holds event types; BankSelected reports one bank choice as a TransformedEvent named
 * "bank_selected", passing its five fields into an InstitutionMapper as that event's payload.
 */
package au.com.valbetec.arch.util

import app.binding.InstitutionMapper
import app.bank.linking.TransformedEvent

class FlutterAppEventIdentifiers {

    data class BankSelected(
        private val bankName: String,
        private val institutionId: String,
        private val status: String,
        private val disabled: Boolean,
        private val warning: Boolean,
    ) : TransformedEvent(
        name = "bank_selected",
        InstitutionMapper(
            bankName = bankName,
            institutionId = institutionId,
            status = status,
            disabled = disabled,
            warning = warning,
        ),
    )
}
