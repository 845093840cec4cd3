package otp.resend

/**
 * Event carrying a single flavor data string.
 */
data class SendFlavorData(val flavorData: String) :
    Event()
