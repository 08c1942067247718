// Replacement of the Google Drive v3 API for the calls the app's backup screen makes through the
// real Drive client, served by MockWebServer on loopback at the port of the beauty.driveRootUrl
// system property (the build sets it; without it, any free port, and the property is set to
// match): files.list by name (q "name = '...'"), files.create with content (the client's resumable
// upload: a POST with the metadata, answered with a Location, then a PUT of the content there),
// files.get with alt=media (whole or by Range) and files.delete. Files are kept in memory per
// access token; a request needs a token of the form the stand-in GoogleAuthUtil issues
// ("token-" + account name), else 401.
package com.brarelin.beauty.stubs

import com.google.android.gms.auth.GoogleAuthUtil
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import okio.GzipSource
import okio.buffer

class DriveReplacement {

    class DriveFile(val id: String, val name: String?, var content: ByteArray = ByteArray(0))

    private val server = MockWebServer().also {
        it.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
    }
    private var rootPath = "/"

    /** Files by id, per access token. */
    val drives = ConcurrentHashMap<String, MutableMap<String, DriveFile>>()
    private val uploads = ConcurrentHashMap<String, DriveFile>()

    fun start(): DriveReplacement {
        val url = System.getProperty(PROPERTY)?.toHttpUrl()
        server.start(InetAddress.getByName("127.0.0.1"), url?.port ?: 0)
        if (url == null) System.setProperty(PROPERTY, server.url("/").toString()) else rootPath = url.encodedPath
        return this
    }

    fun shutdown() = server.shutdown()

    private fun answer(request: RecordedRequest): MockResponse {
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ")
        if (token == null || !token.startsWith(GoogleAuthUtil.TOKEN_PREFIX)) return MockResponse().setResponseCode(401)
        val files = drives.getOrPut(token) { ConcurrentHashMap() }
        val url = request.requestUrl!!
        val path = url.encodedPath.removePrefix(rootPath)
        val fileId = path.removePrefix("drive/v3/files/").takeIf { it != path }
        return when {
            request.method == "GET" && path == "drive/v3/files" -> {
                val q = url.queryParameter("q")
                val name = q?.let { Regex("\\s*name\\s*=\\s*'((?:[^'\\\\]|\\\\.)*)'\\s*").matchEntire(it) ?: return MockResponse().setResponseCode(400) }
                    ?.groupValues?.get(1)?.replace(Regex("\\\\(.)"), "$1")
                json(mapOf("files" to files.values.filter { name == null || it.name == name }.map { mapOf("id" to it.id, "name" to it.name) }))
            }
            request.method == "POST" && path == "upload/drive/v3/files" && url.queryParameter("uploadType") == "resumable" -> {
                val id = UUID.randomUUID().toString()
                uploads[id] = DriveFile(id, JsonParser.parseString(body(request).readUtf8()).asJsonObject.get("name")?.asString)
                MockResponse().setHeader("Location", server.url("/${rootPath.removePrefix("/")}upload/drive/v3/files?uploadType=resumable&upload_id=$id"))
            }
            request.method == "PUT" && path == "upload/drive/v3/files" -> {
                val file = uploads.remove(url.queryParameter("upload_id")) ?: return MockResponse().setResponseCode(404)
                file.content = body(request).readByteArray()
                files[file.id] = file
                json(mapOf("id" to file.id, "name" to file.name))
            }
            request.method == "GET" && fileId != null && url.queryParameter("alt") == "media" -> {
                val content = files[fileId]?.content ?: return MockResponse().setResponseCode(404)
                val range = request.getHeader("Range")?.let { Regex("bytes=(\\d+)-(\\d*)").matchEntire(it) }
                    ?: return MockResponse().setBody(Buffer().write(content))
                val first = range.groupValues[1].toInt()
                val last = minOf(range.groupValues[2].toIntOrNull() ?: Int.MAX_VALUE, content.size - 1)
                MockResponse().setResponseCode(206).setHeader("Content-Range", "bytes $first-$last/${content.size}")
                    .setBody(Buffer().write(content, first, last - first + 1))
            }
            request.method == "DELETE" && fileId != null ->
                MockResponse().setResponseCode(if (files.remove(fileId) != null) 204 else 404)
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun body(request: RecordedRequest): Buffer =
        if (request.getHeader("Content-Encoding") == "gzip") Buffer().apply { writeAll(GzipSource(request.body).buffer()) }
        else request.body

    private fun json(body: Any) =
        MockResponse().setHeader("Content-Type", "application/json; charset=UTF-8").setBody(Gson().toJson(body))

    companion object {
        const val PROPERTY = "beauty.driveRootUrl"
    }
}
