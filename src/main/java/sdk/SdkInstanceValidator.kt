/*
 * Declares a class that takes a context and an SDK instance but keeps neither.
 */
package sdk

import android.content.Context
import model.SdkInstance

internal class SdkInstanceValidator(
    context: Context,
    sdkInstance: SdkInstance
)
