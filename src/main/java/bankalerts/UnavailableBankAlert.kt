package bankalerts

import au.com.valbetec.R
import au.com.valbetec.arch.view.AlertBuilder
import au.com.valbetec.data.basiq.InstitutionsDetail
import resources.StringResources

/**
 * The alert's content for a bank the list shows as unavailable (the bank-list tap passes kind 2):
 * the bank's name in the title and one button that closes it.
 */
class UnavailableBankAlert(
    private val detail: InstitutionsDetail,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (AlertBuilder) -> Unit {
    override fun invoke(builder: AlertBuilder) {
        builder.title = StringResources.getFormattedString(R.string.bank_unavailable_title, detail.shortName)
        builder.message = StringResources.getString(R.string.bank_unavailable_message)
        builder.setPrimaryCta(StringResources.getString(R.string.bank_unavailable_ok))
    }
}
