/*
 * Posts one log entry and discards any response body.
 */
package au.com.valbetec.network.services

import au.com.valbetec.data.logging.PostLogRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface LogService {
    @POST("/v1/logging")
    suspend fun log(@Body log: PostLogRequest)
}
