package userdata

import au.com.valbetec.data.model.PersonName
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The user's details from before the backend held them: those of the sign-in account (its display
 * name, number and e-mail), which the data recovery flow offers back (written from
 * DataRecoveryFlowViewModel and buildRecoverySteps). The device's stored details are not it: the
 * startup's fetch has replaced them with the backend's by the time the flow starts.
 */
class LegacyUserDetails(private val firebaseAuth: FirebaseAuth) {
    private val name: PersonName? get() = firebaseAuth.currentUser?.displayName?.let { PersonName(it) }
    val legacyFirstName: String? get() = name?.firstName
    val legacyLastName: String? get() = name?.lastName
    val legacyMobileNumber: String? get() = firebaseAuth.currentUser?.phoneNumber
    val hasLegacyEmail: Boolean get() = !firebaseAuth.currentUser?.email.isNullOrEmpty()
}

/** The remote switches the data recovery flow reads. */
class FeatureFlags(private val remoteConfig: FirebaseRemoteConfig) {
    val isPhoneNumberResetEnabled: Boolean get() = remoteConfig.getBoolean("PhoneNumberResetEnabled")
}
