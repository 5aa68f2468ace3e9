/*
 * Each search builds its request from url and key, runs it with one shared OkHttpClient on the IO
 * dispatcher, decodes the body into the nested result classes, and then calls the callback back in
 * the caller's coroutine context. url and key are shared mutable state read at every call, so a
 * change applies to the next search.
 */
package me.besti.bestiapp.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * Place search on the Typesense server's "merchants" collection. The server address and API key
 * are settings: the system properties typesense.url and typesense.key, or set these vars.
 */
object TypeSenseAPI {
    var url: String = System.getProperty("typesense.url", "http://localhost:8108")
    var key: String = System.getProperty("typesense.key", "xyz")
    private val client = OkHttpClient()

    class Result(val hits: List<Hit>)
    class Hit(val document: Document)
    class Image(val ref: String, val url: String)
    class Document(
        val id: String, val name: String, val nameASCII: String, val description: String,
        val location: List<Double>, val readable_address: String, val tags: List<String>,
        val city: String, val country: String, val zip: String, val street: String,
        val authorId: String, val imageGallery: List<Image>,
    )

    /**
     * Searches [query] in the [queryBy] fields, nearest to lat/lon first, and hands the result
     * (null when the server refuses the request) to [callback].
     */
    suspend fun getMerchantsFromTS(
        query: String,
        queryBy: String,
        lat: Double,
        lon: Double,
        callback: suspend (Result?) -> Unit,
    ) {
        val result = withContext(Dispatchers.IO) {
            // sort_by puts the nearest places first: lat 52.37 and lon 4.89 give location(52.37,
            // 4.89):asc. addQueryParameter URL-encodes each value.
            val request = Request.Builder()
                .url(url.toHttpUrl().newBuilder()
                    .addPathSegments("collections/merchants/documents/search")
                    .addQueryParameter("q", query)
                    .addQueryParameter("query_by", queryBy)
                    .addQueryParameter("sort_by", "location($lat, $lon):asc")
                    .build())
                .header("X-TYPESENSE-API-KEY", key)
                .build()
            // execute blocks, hence the IO dispatcher; use closes the response. A non-2xx status
            // gives null, while a network failure throws IOException and the callback does not
            // run.
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) decode(JSONObject(response.body!!.string())) else null
            }
        }
        callback(result)
    }

    private fun decode(json: JSONObject): Result {
        // A body without hits, or a hit without document, id or location, throws JSONException;
        // other fields fall back to empty strings.
        val hits = json.getJSONArray("hits")
        return Result(List(hits.length()) { i ->
            val d = hits.getJSONObject(i).getJSONObject("document")
            val location = d.getJSONArray("location")
            // A missing tags or imageGallery array gives size 0, so the builders below reach !!
            // only when the array exists.
            val tags = d.optJSONArray("tags")
            val gallery = d.optJSONArray("imageGallery")
            Hit(Document(
                d.getString("id"), d.optString("name"), d.optString("nameASCII"),
                d.optString("description"),
                List(location.length()) { location.getDouble(it) },
                d.optString("readable_address"),
                List(tags?.length() ?: 0) { tags!!.getString(it) },
                d.optString("city"), d.optString("country"), d.optString("zip"),
                d.optString("street"), d.optString("authorId"),
                List(gallery?.length() ?: 0) {
                    val image = gallery!!.getJSONObject(it)
                    Image(image.optString("ref"), image.optString("url"))
                },
            ))
        })
    }
}
