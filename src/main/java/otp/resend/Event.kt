package otp.resend

/**
 * What EventCommunicator carries between the OTP bridge and the app (written from its
 * subclasses and EventCommunicator, which posts and shares them).
 */
abstract class Event
