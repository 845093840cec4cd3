package configkeys

import app.text.FeatureFlagKey

/**
 * Whether startup runs the rooted-device check (StartupChecker). The code does not name its remote
 * key; it is read as "RootCheck".
 */
object RootCheckKey : FeatureFlagKey("RootCheck")
