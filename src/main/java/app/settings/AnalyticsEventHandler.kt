/*
 * Turns an analytics message from the Flutter side into a native tracking call. handle reads the
 * event type and a properties map from the event arguments and builds the matching event
 * identifier. For most types it attaches the screen name before passing the event to the analytics
 * object, while screen views and error messages take their own calls.
 */
package app.settings

import app.binding.IdentifierHolder
import app.binding.TypedIdentifier
import app.bridge2.AppBridge
import app.tracking.ButtonSource
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.util.FlutterAppEventIdentifiers
import otp.resend.SendArgumentsEvent

class AnalyticsEventHandler(private val viewModel: FlutterUtilsImpl) {
    suspend fun handle(event: SendArgumentsEvent) {
        val flutterAnalyticManager = viewModel.flutterAnalyticManager
        val argument = event.arguments
        // Throws if the arguments lack a string "type"; a missing properties map fails the same
        // way on the next cast.
        val type = argument["type"] as String
        @Suppress("UNCHECKED_CAST")
        val properties = argument["properties"] as Map<String, Any?>
        // An absent or null name or screen name becomes an empty string, but a present non-string
        // value throws a cast error.
        val identifier = properties["name"] as String? ?: ""
        val screen = properties["screenName"] as String? ?: ""

        flutterAnalyticManager.analytics.apply {
            // The when has no else branch, so an unrecognised type is dropped without tracking
            // anything.
            when (type) {
                "bannerViewed" -> {
                    val bannerViewed = EventIdentifier.BannerViewed(IdentifierHolder(identifier))

                    trackElement(AppBridge.attachScreenIdentifier(TrackingElement.Event(bannerViewed), TypedIdentifier(screen)))
                }

                "buttonTapped" -> {
                    val buttonTapped = EventIdentifier.ButtonTapped(IdentifierHolder(identifier), ButtonSource.FLUTTER)

                    trackElement(AppBridge.attachScreenIdentifier(TrackingElement.Event(buttonTapped), TypedIdentifier(screen)))
                }

                "bankSelected" -> {
                    val bankName = properties["bankName"] as String? ?: ""
                    val institutionId = properties["institutionId"] as String? ?: ""
                    val status = properties["status"] as String? ?: ""
                    // Unlike the string fields, the two flags use a safe cast, so a missing or
                    // non-Boolean value just becomes false.
                    val bankSelected = FlutterAppEventIdentifiers.BankSelected(bankName, institutionId, status, disabled = properties["disabled"] as? Boolean ?: false, warning = properties["warning"] as? Boolean ?: false)

                    trackElement(AppBridge.attachScreenIdentifier(TrackingElement.Event(bankSelected), TypedIdentifier(screen)))
                }

                "screenView" -> trackScreen(TrackingElement.Screen(TypedIdentifier(screen)))

                "errorDisplayed" -> {
                    val message = properties["message"] as String? ?: ""
                    val errorDisplayed = EventIdentifier.ErrorDisplayedEvent(message)

                    // Error events go through trackEvent with no screen identifier attached, so
                    // screenName is read but unused on this path.
                    trackEvent(event = TrackingElement.Event(errorDisplayed))
                }
            }
        }
    }
}
