// Stand-in for the engagement SDK's default remote configuration (MoEngage, not served by the registry):
// nothing is fetched, so the instance starts with no settings.
package remote.config

object RemoteConfigProvider {
    fun defaultConfig(): Map<String, Any> = emptyMap()
}
