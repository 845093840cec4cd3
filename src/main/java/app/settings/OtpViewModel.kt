package app.settings

import android.content.Context
import au.com.valbetec.arch.auth.AuthenticationManager

/**
 * What the second-factor jobs (verifyOtpCodeJob, canResendOtpJob) run on: the sign-in, whose
 * OtpAuthenticationManager side holds the refused sign-in's resolver, and the context home starts from.
 */
class OtpViewModel(val authenticationManager: AuthenticationManager, val context: Context)
