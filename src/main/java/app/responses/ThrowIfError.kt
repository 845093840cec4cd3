package app.responses

import retrofit2.HttpException
import retrofit2.Response

/** A request answered with no body: an answer outside 2xx is thrown as the HttpException it is. */
fun throwIfError(response: Response<*>) {
    if (!response.isSuccessful) throw HttpException(response)
}
