// The engagement SDK's instance and its credentials under the names app/push2/MoEngageManager uses: the
// instance is model.SdkInstance (a stand-in; MoEngage is not served by the registry).
package instance

typealias SdkInstance = model.SdkInstance

class AppCredentials(val appId: String)
