/*
 * Bank-linking failures that double as user-facing labels: each case is an Exception with a fixed
 * log message and also a LabelSource. By default the title and description come from generic error
 * strings. InvalidCredentials and OblaViaJobIssue override them. The final getAction always turns
 * whichever title and description apply into a generic dialog with a close button.
 */
package au.com.valbetec.basiq

import au.com.valbetec.R
import au.com.valbetec.arch.view.GenericDialogContent
import app.auth.errors.LabelSource
import app.flow2.BannerContent
import resources.StringResources

sealed class OblaViaException(message: String) : Exception(message), LabelSource {

    object InvalidBankState : OblaViaException(message = "Invalid bank state from server")
    object UnsupportedBankSelected : OblaViaException(message = "Selected bank is not supported by this version of application")
    object GenericError : OblaViaException(message = "Generic bank linking error")

    object NoBankSelected : OblaViaException(message = "No bank has been selected")
    object BasiqUserNotCreated : OblaViaException(message = "Failed to create basiq user")


    object InvalidCredentials : OblaViaException(message = "Invalid credentials") {

        private val emptyCredentialsMessage: CharSequence =
            StringResources.getString(R.string.error_bank_linking_empty_credentials)

        override fun getTitle(): CharSequence {
            return emptyCredentialsMessage
        }

        /**
         * A null description means the dialog built by getAction is given a null message.
         */
        override fun getDescription(): CharSequence? {
            return null
        }
    }


    data class OblaViaJobIssue(
        val displayTitle: String,
        val displayMessage: String
    ) :
        OblaViaException(message = "Bank linking job issue") {
        override fun getTitle(): CharSequence {
            return displayTitle
        }

        override fun getDescription(): CharSequence? {
            return displayMessage
        }
    }

    /**
     * Both generic strings are looked up when each instance is constructed, which for the objects
     * is their first access, so StringResources must be ready by then.
     */
    private val displayTitle: CharSequence = StringResources.getString(R.string.error_generic_title)

    private val displayMessage: CharSequence = StringResources.getString(R.string.error_generic_message)

    override fun getTitle(): CharSequence {
        return displayTitle
    }

    override fun getDescription(): CharSequence? {
        return displayMessage
    }

    /**
     * Final so every case yields the same dialog shape; subclasses change only its text through
     * getTitle and getDescription.
     */
    final override fun getAction(): BannerContent {
        return GenericDialogContent(
            title = getTitle(),
            message = getDescription(),
            tertiaryCta = StringResources.getString(R.string.error_cta_close)
        )
    }
}
