// Stand-ins for the engagement SDK's configuration parts (MoEngage, not served by the registry) that
// app/push2/MoEngageManager sets: push on, the two data keys, storage and logging.
package config

class PushConfig(val enabled: Boolean)
class ActionConfig(val pushConfig: PushConfig)
class AppKeys(val first: String, val second: String, val enabled: Boolean)
class SkewConfig(val keys: AppKeys)
class StorageConfig
class LogConfig(val enabled: Boolean)
