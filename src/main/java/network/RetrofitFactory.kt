/*
 * Creates a Retrofit instance on the given client, converting bodies with the same Gson passed in.
 * Retrofit rejects a base URL whose path does not end in '/'.
 */
package network

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {

  fun createRetrofit(
    url: String,
    okHttpClient: OkHttpClient,
    gson: Gson
  ): Retrofit =
      Retrofit.Builder()
          .baseUrl(url)
          .client(okHttpClient)
          .addConverterFactory(GsonConverterFactory.create(gson))
          .build()
}
