package au.com.valbetec.security.custom

/**
 * Enum class to manage states of PIN creation,validation, reset process
 */
enum class PinCodeStates {
    /**
     * when reset pin code is in action, hides the status message
     */
    RESET_PINCODE,
    /**
     * Update pincode, refreshes the pin indicators
     */
    UPDATE_PINCODE,
    /**
     * Invalid pincode
     */
    INVALID_PINCODE,
    /**
     * Custom update status, when the status message on the lock screen needs to change
     */
    LOCKSCREEN_UPDATE_MESSAGE
}
