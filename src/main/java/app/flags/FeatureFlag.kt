package app.flags

import app.text.FeatureFlagKey

/** The feature flags the dashboard reads from the remote configuration (written from its caller). */
object FeatureFlag {
    /** Whether the dashboard offers the chat button. */
    val chatEnabled = object : FeatureFlagKey("chatEnabled") {}
}
