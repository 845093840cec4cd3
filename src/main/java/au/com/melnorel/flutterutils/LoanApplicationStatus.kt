/*
 * Names the statuses a loan application can hold, and Gson matches JSON text to these exact
 * constant names.
 */
package au.com.melnorel.flutterutils

enum class LoanApplicationStatus {
  UNSPECIFIED,
  DRAFT,
  EXPIRED,
  SUBMITTED,
  APPROVED,
  REFERRED,
  DECLINED,
  CANCELED,
  PENDING_AGREEMENT,
  EXPIRED_AGREEMENT,
  PENDING_DISBURSEMENT,
  DISBURSED,
  FAILED_DISBURSEMENT;

  val isPendingDisbursement get() = this == PENDING_DISBURSEMENT
}
