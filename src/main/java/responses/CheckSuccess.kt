package responses

import network.responses.throwIfError
import retrofit2.Response

/** Throws the typed error of an unsuccessful response (the identity documents' submission). */
fun Response<*>.checkSuccess() = throwIfError()
