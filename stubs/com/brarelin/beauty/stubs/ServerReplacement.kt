// Replacement of the app's server for the endpoints network/NetworkService.kt declares, served by
// MockWebServer on loopback at the port of the beauty.baseUrl system property (the build sets it;
// without it, any free port, and the property is set to match). auth signs a Google account in by
// the claims of its ID token (sub, name, picture) and issues an access and a refresh token;
// refresh-tokens swaps a known refresh token for new ones; every master/ call needs a known access
// token that has not expired, else 401. What master/ calls send is kept in memory per account and
// answered with the stored rows, in the app's own models and Gson settings. A row without an id
// is refused with 400.
package com.brarelin.beauty.stubs

import com.brarelin.beauty.database.tables.Client
import com.brarelin.beauty.database.tables.NewService
import com.brarelin.beauty.network.requests.AppointmentSyncModel
import com.brarelin.beauty.network.requests.RefreshTokenRequest
import com.brarelin.beauty.network.requests.SignInRequest
import com.brarelin.beauty.network.response.Profile
import com.brarelin.beauty.network.response.SignInResponse
import com.brarelin.beauty.network.response.User
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.net.InetAddress
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class ServerReplacement {

    class Account(val user: User) {
        val customers = ConcurrentHashMap<String, Client>()
        val services = ConcurrentHashMap<String, NewService>()
        val appointments = ConcurrentHashMap<String, AppointmentSyncModel>()
    }

    private class Session(val account: Account, var expiresAt: Long)

    private val gson = GsonBuilder()
        .excludeFieldsWithoutExposeAnnotation()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        .create()
    private val server = MockWebServer().also {
        it.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
    }
    private var basePath = BASE_PATH

    /** Accounts by user id (the id auth answers in user.profile.id). */
    val accounts = ConcurrentHashMap<String, Account>()
    private val sessions = ConcurrentHashMap<String, Session>()
    private val refreshTokens = ConcurrentHashMap<String, Account>()

    /** "METHOD path code" of each call answered, in order. */
    val calls = CopyOnWriteArrayList<String>()

    fun start(): ServerReplacement {
        val url = System.getProperty(PROPERTY)?.toHttpUrl()
        server.start(InetAddress.getByName("127.0.0.1"), url?.port ?: 0)
        if (url == null) System.setProperty(PROPERTY, server.url(BASE_PATH).toString()) else basePath = url.encodedPath
        return this
    }

    fun shutdown() = server.shutdown()

    /** Makes an access token expired, as time would. */
    fun expire(accessToken: String) {
        sessions[accessToken]?.expiresAt = 0
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath.removePrefix(basePath)
        val body = request.body.readUtf8()
        val (code, reply) = when {
            request.method == "POST" && path == "auth" -> signIn(gson.fromJson(body, SignInRequest::class.java))
            request.method == "POST" && path == "refresh-tokens" -> refresh(gson.fromJson(body, RefreshTokenRequest::class.java))
            else -> account(request)?.let { master(it, request.method!!, path, body) } ?: (401 to null)
        }
        calls.add("${request.method} $path $code")
        val response = MockResponse().setResponseCode(code)
        return if (reply == null) response else
            response.setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(reply))
    }

    private fun signIn(request: SignInRequest): Pair<Int, Any?> {
        val claims = try {
            JsonParser.parseString(String(Base64.getUrlDecoder().decode(request.token.split(".")[1]))).asJsonObject
        } catch (e: Exception) {
            return 401 to null
        }
        val subject = claims.get("sub")?.asString ?: return 401 to null
        val id = UUID.nameUUIDFromBytes(subject.toByteArray()).toString()
        val account = accounts.getOrPut(id) {
            val name = claims.get("name")?.asString ?: ""
            val picture = claims.get("picture")?.asString ?: ""
            Account(User(id, Profile(id, name, emptyList(), picture, "", "", "")))
        }
        return 200 to issueTokens(account)
    }

    private fun refresh(request: RefreshTokenRequest): Pair<Int, Any?> =
        refreshTokens.remove(request.refreshToken ?: "")?.let { 200 to issueTokens(it) } ?: (401 to null)

    private fun issueTokens(account: Account): SignInResponse {
        val access = "access-" + UUID.randomUUID()
        val refresh = "refresh-" + UUID.randomUUID()
        sessions[access] = Session(account, System.currentTimeMillis() + EXPIRES_IN * 1000)
        refreshTokens[refresh] = account
        return SignInResponse(account.user, access, refresh, EXPIRES_IN)
    }

    /** The account an access token was issued for, while it has not expired. */
    fun accountOf(accessToken: String): Account? =
        sessions[accessToken]?.takeIf { it.expiresAt > System.currentTimeMillis() }?.account

    private fun account(request: RecordedRequest): Account? =
        request.getHeader("Authorization")?.removePrefix("Bearer ")?.let { accountOf(it) }

    private fun master(account: Account, method: String, path: String, body: String): Pair<Int, Any?> {
        val sync = Regex("master/sync/(customers|services|appointments)").matchEntire(path)
        val one = Regex("master/(customers|services|appointments)(?:/([^/]+))?").matchEntire(path)
        val kind = (sync ?: one)?.groupValues?.get(1) ?: return 404 to null
        val pathId = one?.groups?.get(2)?.value
        return when (kind) {
            "customers" -> rows(account.customers, Client::class.java, { it.id }, method, pathId, sync != null, body, kind)
            "services" -> rows(account.services, NewService::class.java, { it.id }, method, pathId, sync != null, body, kind)
            else -> rows(account.appointments, AppointmentSyncModel::class.java, { it.id }, method, pathId, sync != null, body, kind)
        }
    }

    /** POST master/kind creates, PUT master/kind/{id} updates, PUT master/sync/kind stores a list. */
    private fun <T> rows(
        stored: MutableMap<String, T>, type: Class<T>, id: (T) -> String?,
        method: String, pathId: String?, sync: Boolean, body: String, kind: String
    ): Pair<Int, Any?> = when {
        sync && method == "PUT" -> {
            val list: List<T> = gson.fromJson(body, TypeToken.getParameterized(List::class.java, type).type)
            if (list.any { id(it).isNullOrEmpty() }) 400 to null
            else {
                list.forEach { stored[id(it)!!] = it }
                200 to mapOf(kind to stored.values.toList())
            }
        }
        !sync && method == "POST" && pathId == null || !sync && method == "PUT" && pathId != null -> {
            val row = gson.fromJson(body, type)
            val key = pathId ?: id(row)
            if (key.isNullOrEmpty()) 400 to null
            else {
                stored[key] = row
                (if (method == "POST") 201 else 200) to row
            }
        }
        else -> 405 to null
    }

    companion object {
        const val PROPERTY = "beauty.baseUrl"
        const val BASE_PATH = "/api/v1/"
        const val EXPIRES_IN = 3600L

        /** An ID token as Google signs one in, unsigned: its claims carry the account. */
        fun idToken(subject: String, name: String): String {
            val claims = "{\"sub\":\"$subject\",\"name\":\"$name\"}"
            return "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray()) + "."
        }
    }
}
