package verification

import app.common.error.DataEvent

/** The partner e-mail was verified (posted on the global bus by the verification screen's view model). */
class EmailVerificationEvent : DataEvent()
