// Stand-in for the network-data encryption key of the SDK REST client that app/network copies (a MoEngage
// core part, not served by the registry).
package model

data class EncryptionKey(val key: String, val version: String, val isEnabled: Boolean)
