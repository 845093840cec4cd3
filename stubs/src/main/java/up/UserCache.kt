// Stand-in for the engagement SDK's user-attribute cache (MoEngage, not served by the registry), under the name
// app/action/InstanceRegistry uses; it keeps attributes in memory.
package up

class UserCache {
    val attributes = mutableMapOf<String, Any?>()
}
