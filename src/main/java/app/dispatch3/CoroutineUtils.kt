package app.dispatch3

import au.com.valbetec.data.model.PersonName

/**
 * Name helpers the passcode screen calls (written from its caller, pinlock.GreetingStateUpdate).
 */
object CoroutineUtils {
    /** The first letters of the first and last name, upper case: "jane doe" gives "JD". */
    fun getInitials(personName: PersonName): String =
        listOf(personName.firstName, personName.lastName)
            .mapNotNull { it.trim().firstOrNull()?.uppercaseChar() }
            .joinToString("")
}
