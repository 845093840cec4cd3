// Stand-in for the log section of the engagement SDK's remote config (MoEngage, not served by the registry),
// named by remote/config/RemoteConfig; nothing reads into it.
package image.decode

class LogConfig
