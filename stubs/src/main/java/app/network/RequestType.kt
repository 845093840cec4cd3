// Stand-in for the HTTP method of the SDK REST client that app/network copies (a MoEngage core part, not
// served by the registry); the names are the methods sent.
package app.network

enum class RequestType { GET, POST, PUT, DELETE }
