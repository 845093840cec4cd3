// The engagement SDK's instance under the name app/garbeto and app/inapp3 import it by: the same thing as
// model.SdkInstance (a stand-in; MoEngage is not served by the registry).
package jp

typealias SdkInstance = model.SdkInstance
