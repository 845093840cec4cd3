package formatting

/**
 * The number of characters, as a Long (PayToUserAgreementResponse compares it with 0L).
 */
fun CharSequence.countChars(): Long = length.toLong()
