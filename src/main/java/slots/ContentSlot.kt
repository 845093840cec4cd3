package slots

/** A bridge call's error handler as LoanDetailCallback's forwarding mode calls it: (code, message, details). */
typealias ContentSlot = (String, String?, Any?) -> Unit
