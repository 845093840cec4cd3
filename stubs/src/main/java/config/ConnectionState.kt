// Stand-in for the REST client's connection setting of the SDK that net/ixtemex copies (a MoEngage core
// part, not served by the registry): whether connections are kept alive between requests.
package config

class ConnectionState(val isKeepAlive: Boolean)
