package id

/** The PIN entered so far: how many digits and the digits themselves. */
data class PinProgress(val length: Int, val pinCode: String)
