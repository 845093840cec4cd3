/*
 * Handles the response to one photo-staging request, storing either the returned uri in results or
 * the exception in viewModel.errors at this callback's index. Callbacks sharing one latch let a
 * waiting thread read both arrays once all have counted down.
 */
package app.push

import com.facebook.FacebookException
import com.facebook.FacebookGraphResponseException
import org.json.JSONObject
import java.util.concurrent.CountDownLatch

class PhotoStagingCallback(
    @JvmField val results: Array<String?>,
    @JvmField val index: Int,
    @JvmField val viewModel: KycSummaryViewModel,
    @JvmField val latch: CountDownLatch
) : rg.t_2 {

    override fun a(response: rg.c0_2) {
        // A response error, a missing body or a missing "uri" each become an exception caught
        // below. countDown sits outside the try, so the latch is released on success and on
        // failure.
        try {
            val error = response.c
            if (error != null) {
                var errorMessage = error.a()
                if (errorMessage == null) {
                    errorMessage = "Error staging photo."
                }
                throw FacebookGraphResponseException(response, errorMessage)
            }
            val json: JSONObject? = response.b
            if (json == null) {
                throw FacebookException("Error staging photo.")
            }
            val uri = json.optString("uri", null)
            if (uri == null) {
                throw FacebookException("Error staging photo.")
            }
            results[index] = uri
        } catch (e: Exception) {
            viewModel.errors[index] = e
        }
        latch.countDown()
    }
}
