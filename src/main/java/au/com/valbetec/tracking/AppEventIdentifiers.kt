/*
 * Declares analytics event types: each nested data class hands EventDelayTrigger a fixed
 * snake_case event name plus a value built from its own constructor properties, so creating an
 * instance fixes both.
 */
package au.com.valbetec.tracking

import app.analytics.tracking.EventDelayTrigger
import app.binding.InstitutionMapper
import app.ui2.DocumentsContinuation

class AppEventIdentifiers {
	data class BankSelected(
		val bankName: String,
		val institutionId: String,
		val status: String,
		val disabled: Boolean,
		val warning: Boolean
	) :
		EventDelayTrigger(
			"bank_selected",
			InstitutionMapper(bankName, institutionId, status, disabled, warning)
		)


	/**
	 * The lambda puts the single banner type under the key "type".
	 */
	data class BannerTapped(val type: String) :
		EventDelayTrigger(
			"banner_tapped",
			{ put("type", type) }
		)


	data class ManualIncomeSubmissionSuccess private constructor(
		val bankAccountId: String,
		val interval: String,
		val lastPaymentAmount: Int,
		val lastPaymentDate: String
	) :
		EventDelayTrigger(
			"manual_income_submission_completed",
			DocumentsContinuation(bankAccountId,interval,lastPaymentAmount,lastPaymentDate)

		) {
		// This public constructor takes the amount first and reorders the arguments into the
		// private primary constructor.
		constructor(
			lastPaymentAmount: Int,
			bankAccountId: String,
			interval: String,
			lastPaymentDate: String
		) : this(bankAccountId, interval, lastPaymentAmount, lastPaymentDate)
	}
}
