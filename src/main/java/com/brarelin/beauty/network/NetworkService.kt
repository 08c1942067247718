/*
 * Declares Retrofit calls that create, update and bulk-sync clients, services and appointments,
 * plus sign-in and token refresh. The Factory companion lazily builds one cached service on an
 * OkHttp client whose interceptors add a bearer token, log request lines and set a User-Agent.
 * When a response comes back 401 from anything other than the refresh endpoint, the token
 * interceptor calls refreshToken synchronously through that same cached service. It then saves the
 * new tokens into the profile stored in Hawk and repeats the request once.
 */
package com.brarelin.beauty.network

import android.os.Build

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.orhanobut.hawk.Hawk
import com.brarelin.beauty.BuildConfig
import com.brarelin.beauty.database.tables.Client
import com.brarelin.beauty.database.tables.NewService
import com.brarelin.beauty.models.Profile
import com.brarelin.beauty.network.requests.AppointmentSyncModel
import com.brarelin.beauty.network.requests.RefreshTokenRequest
import com.brarelin.beauty.network.requests.SignInRequest
import com.brarelin.beauty.network.response.SignInResponse

import java.util.Date
import java.util.concurrent.TimeUnit

import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface NetworkService {

    @POST("master/customers")
    fun createClient(@Body client: Client): Call<Client>

    @PUT("master/customers/{customer_id}")
    fun updateClient(@Path("customer_id") id: String, @Body client: Client): Call<Client>

    /**
     * The sync endpoints send the whole list in one PUT rather than one call per item.
     */
    @Headers("Content-Type: application/json")
    @PUT("master/sync/customers")
    fun syncClients(@Body clients: List<Client>): Call<ResponseBody>

    @POST("master/services")
    fun createService(@Body service: NewService): Call<NewService>

    @PUT("master/services/{service_id}")
    fun updateService(@Path("service_id") id: String, @Body service: NewService): Call<NewService>

    @Headers("Content-Type: application/json")
    @PUT("master/sync/services")
    fun syncServices(@Body services: List<NewService>): Call<SignInResponse>

    @POST("master/appointments")
    fun createAppointment(@Body appointment: AppointmentSyncModel): Call<AppointmentSyncModel>

    @PUT("master/appointments/{appointment_id}")
    fun updateAppointment(
        @Path("appointment_id") id: String,
        @Body appointment: AppointmentSyncModel
    ): Call<AppointmentSyncModel>

    @Headers("Content-Type: application/json")
    @PUT("master/sync/appointments")
    fun syncAppointments(@Body appointments: List<AppointmentSyncModel>): Call<ResponseBody>

    @POST("auth")
    fun signIn(@Body signInRequest: SignInRequest): Call<SignInResponse>

    /**
     * The interceptor recognises this call by the "refresh-tokens" substring in its URL, so
     * renaming the path would make a failed refresh trigger another refresh.
     */
    @POST("refresh-tokens")
    fun refreshToken(@Body request: RefreshTokenRequest): Call<SignInResponse>


    companion object Factory {

        fun Date.toServerFormat(): String {
            return ""
        }

        private var authRetrofitService: NetworkService? = null

        // The service is built only on the first call and cached afterwards, so a different
        // baseUrl passed later is ignored.
        fun getAuthRetrofitService(baseUrl: String): NetworkService? {
            if (authRetrofitService == null) {
                val network = initOkHttpClient()
                // With excludeFieldsWithoutExposeAnnotation, only fields marked @Expose are
                // written or read, and dates use a literal 'Z' suffix, as in 2024-01-31T09:05:00Z.
                val gson = GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                    .create()
                // This client also carries AuthenticationInterceptorRefreshToken, so the refresh
                // call itself goes out with the current Authorization header.
                authRetrofitService =
                    getRetrofit(network, gson, baseUrl).create(NetworkService::class.java)
            }
            return authRetrofitService
        }

        private fun initOkHttpClient(): OkHttpClient {
            val httpLoggingInterceptor =
                HttpLoggingInterceptor()
            // only request lines are logged, so tokens and passwords stay out of the log
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
            val httpClient =
                getHttpBuilder(httpLoggingInterceptor)
            return httpClient.build()
        }

        private fun getRetrofit(
            client: OkHttpClient,
            converter: Gson,
            baseUrl: String
        ): Retrofit {
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(converter))
                .build()
        }

        private fun getHttpBuilder(httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient.Builder {
            val dispatcher = Dispatcher()
            // maxRequests limits only calls run asynchronously through enqueue to one at a time;
            // execute() calls are not queued by the dispatcher.
            dispatcher.maxRequests = 1
            // Application interceptors run in the order added, so the Authorization header is
            // present when logging runs, while User-Agent is set after logging.
            return OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .dispatcher(dispatcher)
                .addInterceptor(AuthenticationInterceptorRefreshToken())
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor { chain -> // original request
                    val request = chain.request()

                    // original request with headers
                    val requestBuilder = request.newBuilder()
                    // The header becomes, for example, "Android 13" from the device's release
                    // string.
                    requestBuilder.header("User-Agent", "Android " + Build.VERSION.RELEASE)
                    chain.proceed(requestBuilder.build())
                }
        }
    }

    class AuthenticationInterceptorRefreshToken :
        Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // Hawk returns a fresh Profile() when nothing is stored under "PROFILE".
            val profile = Hawk.get("PROFILE", Profile())

            // Locking on this instance makes concurrent requests through the same client pass
            // through the check and refresh one at a time.
            synchronized(this) {
                // current request
                val originalRequest = chain.request()
                // with the Authorization header added
                val builder: Request.Builder = originalRequest.newBuilder()
                builder.addHeader("Authorization", "Bearer ${profile.accessToken}")
                val newRequest = builder.build()
                val response: Response = chain.proceed(newRequest)
                // Without the URL check, a 401 from the refresh call would start another refresh
                // from inside this interceptor.
                if (response.code == 401 && !response.request.url.toString()
                        .contains("refresh-tokens")
                ) {
                    // The 401 response is closed so its connection is released before the request
                    // is sent again.
                    response.close()
                    val authRetrofitService =
                        Factory.getAuthRetrofitService(BuildConfig.BASE_URL)
                    // If the service is null, refreshResponse is null, its code() comparisons fail
                    // and control falls into the final else, which throws.
                    val refreshResponse = authRetrofitService?.refreshToken(RefreshTokenRequest(profile.refreshToken))?.execute()

                    if (refreshResponse?.code() == 401) {
                        throw Exception("Refresh token is failed")
                    } else if (refreshResponse?.code() == 200 || refreshResponse?.code() == 201) {
                        // The response's tokens are merged into the profile and saved, so later
                        // requests read the new access token from Hawk.
                        refreshResponse.body()?.let { profile.update(it)
                            Hawk.put("PROFILE", profile)
                        }
                        // chain.request() is the request without the Authorization header added
                        // above, so only the new token is attached to the retry.
                        return chain.proceed(chain.request().newBuilder()
                            .addHeader("Authorization",
                                "Bearer ${refreshResponse.body()?.accessToken}").build())
                    } else {
                        throw Exception("Refresh token is failed")
                    }
                }
                // Any status other than 401, and a 401 on the refresh URL, is passed back
                // unchanged.
                return response
            }
        }
    }
}
