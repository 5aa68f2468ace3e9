// Stands in for the Typesense search server: answers GET /collections/{name}/documents/search over
// the documents of the Firestore stand-in's collection of that name (in production a sync copies
// them into Typesense). Start it with TypesenseServer.start(port) on 127.0.0.1 (0 picks a free
// port; see port); the key it asks for is the system property typesense.key (default "xyz").
package typesense

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.GeoPoint
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import org.json.JSONArray
import org.json.JSONObject

object TypesenseServer {
    var key: String = System.getProperty("typesense.key", "xyz")
    private var server: HttpServer? = null
    val port: Int get() = server?.address?.port ?: -1

    @Synchronized
    fun start(port: Int): Int {
        stop()
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/collections/") { ex -> try { handle(ex) } finally { ex.close() } }
            start()
        }
        return this.port
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.split('/')
        val p = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        if ((ex.requestHeaders.getFirst("X-TYPESENSE-API-KEY") ?: p["x-typesense-api-key"]) != key)
            return answer(ex, 401, JSONObject().put("message", "Forbidden - a valid `x-typesense-api-key` header must be sent."))
        if (path.size != 5 || path[3] != "documents" || path[4] != "search")
            return answer(ex, 404, JSONObject().put("message", "Not Found"))
        val docs = FirebaseFirestore.getInstance().localDocuments(path[2]).map { s ->
            JSONObject().apply { s.data?.forEach { (k, v) -> if (v != null) put(k, json(v)) }; put("id", s.id) }
        }
        val words = words(p["q"] ?: "")
        val fields = (p["query_by"] ?: "").split(',').map { it.trim() }
        // Real Typesense tolerates typos and ranks hits by text relevance; here a document matches
        // only when every query word is the prefix of some word in the query_by fields, and hits
        // keep store order unless sorted below.
        var hits = docs.filter { d ->
            val have = fields.flatMap { f -> d.opt(f).let { if (it is JSONArray) List(it.length()) { i -> it.opt(i) } else listOf(it) } }
                .filterNotNull().flatMap { words(it.toString()) }
            words.all { w -> have.any { it.startsWith(w) } }
        }
        // Only the first field(lat, lon) term is used, always nearest first; any :desc and other
        // sort terms are ignored, unlike Typesense.
        Regex("""(\w+)\(\s*([-\d.eE]+)\s*,\s*([-\d.eE]+)\s*\)""").find(p["sort_by"] ?: "")?.let { m ->
            val (f, lat, lon) = m.destructured
            hits = hits.sortedBy { d -> d.optJSONArray(f)?.let { meters(it.getDouble(0), it.getDouble(1), lat.toDouble(), lon.toDouble()) } ?: Double.MAX_VALUE }
        }
        val perPage = p["per_page"]?.toInt() ?: 10
        val page = p["page"]?.toInt() ?: 1
        answer(ex, 200, JSONObject().put("found", hits.size).put("out_of", docs.size).put("page", page)
            .put("hits", JSONArray(hits.drop((page - 1) * perPage).take(perPage).map { JSONObject().put("document", it) })))
    }

    private fun words(s: String) = if (s == "*") emptyList() else s.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }

    private fun meters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val r = Math.PI / 180
        val a = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lon2 - lon1) * r / 2).pow(2)
        return 2 * 6371000 * asin(sqrt(a))
    }

    private fun json(v: Any?): Any? = when (v) {
        null -> JSONObject.NULL
        is GeoPoint -> JSONArray().put(v.latitude).put(v.longitude)
        is Map<*, *> -> JSONObject().apply { v.forEach { (k, x) -> put(k.toString(), json(x)) } }
        is Iterable<*> -> JSONArray().apply { v.forEach { put(json(it)) } }
        is Number, is Boolean, is String -> v
        else -> v.toString()
    }

    private fun answer(ex: HttpExchange, code: Int, body: JSONObject) {
        val bytes = body.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }
}
