// Stand-in for a section of the engagement SDK's remote config (MoEngage, not served by the registry),
// named by remote/config/RemoteConfig; nothing reads into it.
package analytics

class AnalyticsConfig
