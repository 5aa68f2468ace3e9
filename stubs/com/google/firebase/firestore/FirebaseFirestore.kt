// Stand-in for Cloud Firestore (firebase-firestore), a server that can't be had here: a small in-memory
// database in this process, with only the members the app calls. Documents live under their full path
// (sub-collections apart from top-level ones), values as Firestore keeps them (whole numbers Long,
// other numbers Double, maps, lists, strings, booleans, GeoPoint); objects are written as their bean
// properties (@Exclude left out) and read back by toObject. Writes apply at once; tasks and snapshot
// listeners complete on the main looper (under Robolectric: shadowOf(getMainLooper()).idle()).
// Like the backend, a document in merchants/{id}/posts is also kept as posts/{same id}.
// Extra for others: localDocuments() (the search-server stand-in reads places); clearPersistence()
// here empties the whole store and drops its listeners (a test hook for a clean start).
@file:Suppress("UNCHECKED_CAST")

package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseException
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.TreeMap

/** A task completed on the main looper with what [f] gives, or failed with what it throws. */
internal fun <T> later(f: () -> T?): Task<T> {
    val s = TaskCompletionSource<T>()
    Handler(Looper.getMainLooper()).post { try { s.setResult(f()) } catch (e: Exception) { s.setException(e) } }
    return s.task
}

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Exclude

/**
 * GeoPoint here has no range check. Firestore's GeoPoint throws IllegalArgumentException for a
 * latitude outside -90..90 or a longitude outside -180..180.
 */
data class GeoPoint(val latitude: Double, val longitude: Double)

enum class Source { DEFAULT, SERVER, CACHE }

/**
 * This exception carries no error code, unlike Firestore's, whose getCode() tells the kind of
 * failure.
 */
class FirebaseFirestoreException(message: String) : FirebaseException(message)

fun interface EventListener<T> { fun onEvent(value: T?, error: FirebaseFirestoreException?) }

fun interface ListenerRegistration { fun remove() }

class FirebaseFirestore private constructor() {
    private val docs = TreeMap<String, Map<String, Any?>>()
    private val subs = ArrayList<Pair<String, EventListener<DocumentSnapshot>>>()

    fun collection(path: String) = CollectionReference(this, path)

    /** The documents of a collection now (thread-safe; for the search-server stand-in). */
    fun localDocuments(collectionPath: String): List<DocumentSnapshot> = synchronized(this) {
        docs.subMap("$collectionPath/", "${collectionPath}0").filterKeys { it.indexOf('/', collectionPath.length + 1) < 0 }
            .map { (p, d) -> DocumentSnapshot(DocumentReference(this, p), d) }
    }

    /** Test hook: forgets every document and listener. */
    fun clearPersistence(): Task<Void> {
        synchronized(this) { docs.clear(); subs.clear() }
        return later { null }
    }

    internal fun snap(p: String) = synchronized(this) { DocumentSnapshot(DocumentReference(this, p), docs[p]) }

    internal fun write(p: String, f: (Map<String, Any?>?) -> Map<String, Any?>?): Task<Void> {
        val e = try {
            synchronized(this) {
                val d = f(docs[p])
                put(p, d)
                Regex("merchants/[^/]+/(posts/[^/]+)").matchEntire(p)?.let { put(it.groupValues[1], d) }
            }
            null
        } catch (e: FirebaseFirestoreException) { e }
        return later { if (e != null) throw e; null }
    }

    private fun put(p: String, d: Map<String, Any?>?) {
        if (docs[p] == d) return
        if (d == null) docs.remove(p) else docs[p] = d
        subs.filter { it.first == p }.forEach { fire(it) }
    }

    private fun fire(l: Pair<String, EventListener<DocumentSnapshot>>) {
        val s = DocumentSnapshot(DocumentReference(this, l.first), docs[l.first])
        Handler(Looper.getMainLooper()).post { if (synchronized(this) { subs.any { it === l } }) l.second.onEvent(s, null) }
    }

    internal fun listen(p: String, l: EventListener<DocumentSnapshot>): ListenerRegistration {
        val e = p to l
        synchronized(this) { subs += e; fire(e) }
        return ListenerRegistration { synchronized(this) { subs.removeAll { it === e } } }
    }

    companion object {
        private val instance = FirebaseFirestore()
        /**
         * getInstance works here without an initialized FirebaseApp. Firestore's getInstance
         * throws IllegalStateException then.
         */
        @JvmStatic fun getInstance() = instance
    }
}

class CollectionReference internal constructor(private val db: FirebaseFirestore, val path: String) {
    val id get() = path.substringAfterLast('/')
    fun document() = document((1..20).map { "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".random() }.joinToString(""))
    fun document(id: String) = DocumentReference(db, "$path/$id")
    fun add(data: Any): Task<DocumentReference> = document().let { r -> r.set(data); later { r } }
    fun get(): Task<QuerySnapshot> = QuerySnapshot(db.localDocuments(path)).let { later { it } }
}

class DocumentReference internal constructor(private val db: FirebaseFirestore, val path: String) {
    val id get() = path.substringAfterLast('/')
    fun collection(p: String) = CollectionReference(db, "$path/$p")
    /**
     * source is ignored and every read comes from the in-memory store. So CACHE does not fail on a
     * missing cache entry, and SERVER never fails offline as it can in Firestore.
     */
    fun get(source: Source = Source.DEFAULT): Task<DocumentSnapshot> = db.snap(path).let { later { it } }
    fun set(data: Any): Task<Void> = (norm(data) as Map<String, Any?>).let { d -> db.write(path) { d } }
    fun delete(): Task<Void> = db.write(path) { null }
    fun update(field: String, value: Any?, vararg more: Any?): Task<Void> =
        update(mapOf(field to value) + more.toList().chunked(2).associate { it[0] as String to it[1] })
    /** Keys may be dotted paths into nested maps; fails when the document does not exist. */
    fun update(data: Map<String, Any?>): Task<Void> {
        val u = data.mapValues { norm(it.value) }
        return db.write(path) { old ->
            val m = norm(old ?: throw FirebaseFirestoreException("NOT_FOUND: No document to update: $path")) as MutableMap<String, Any?>
            u.forEach { (k, v) ->
                val ks = k.split('.')
                var t = m
                ks.dropLast(1).forEach { n -> t = t[n] as? MutableMap<String, Any?> ?: HashMap<String, Any?>().also { t[n] = it } }
                t[ks.last()] = v
            }
            m
        }
    }
    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>) = db.listen(path, listener)
}

class DocumentSnapshot internal constructor(val reference: DocumentReference, private val d: Map<String, Any?>?) {
    val id: String get() = reference.id
    val data: Map<String, Any>? get() = norm(d) as Map<String, Any>?
    fun exists() = d != null
    fun get(field: String): Any? = norm(field.split('.').fold(d as Any?) { a, k -> (a as? Map<*, *>)?.get(k) })
    fun <T> toObject(valueType: Class<T>): T? = d?.let { obj(it, valueType) }
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>)

/** A value as Firestore keeps it (fresh maps and lists, so stored data is never shared). */
internal fun norm(v: Any?): Any? = when (v) {
    null, is String, is Boolean, is GeoPoint -> v
    is Int, is Long, is Short, is Byte -> (v as Number).toLong()
    is Number -> v.toDouble()
    is Map<*, *> -> v.entries.associateTo(HashMap<String, Any?>()) { (k, x) -> k.toString() to norm(x) }
    is Collection<*> -> v.mapTo(ArrayList()) { norm(it) }
    is Array<*> -> v.mapTo(ArrayList()) { norm(it) }
    is Enum<*> -> v.name
    else -> {
        val gs = v.javaClass.methods.filter { m ->
            m.parameterCount == 0 && !Modifier.isStatic(m.modifiers) && m.declaringClass != Any::class.java && !m.isSynthetic &&
                (m.name.length > 3 && m.name.startsWith("get") || m.name.startsWith("is") && m.returnType == java.lang.Boolean.TYPE)
        }
        val ex = gs.filter { it.isAnnotationPresent(Exclude::class.java) }.map { prop(it.name) } +
            generateSequence<Class<*>>(v.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                .filter { it.isAnnotationPresent(Exclude::class.java) }.map { it.name }
        gs.filter { prop(it.name) !in ex }.associateTo(HashMap<String, Any?>()) { prop(it.name) to norm(it.invoke(v)) }
    }
}

/** Bean property name of a getter or setter, as Firestore forms it (getURL -> url, getNameASCII -> nameASCII). */
private fun prop(n: String): String {
    val s = n.substring(if (n.startsWith("is")) 2 else 3)
    val i = s.indexOfFirst { !it.isUpperCase() }.let { if (it < 0) s.length else it }
    return s.take(i).lowercase() + s.drop(i)
}

private fun field(c: Class<*>?, n: String): Field? = c?.let { runCatching { it.getDeclaredField(n) }.getOrNull() ?: field(it.superclass, n) }

private fun <T> obj(m: Map<*, *>, c: Class<T>): T {
    val o = c.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
    val setters = c.methods.filter { it.name.length > 3 && it.name.startsWith("set") && it.parameterCount == 1 }.associateBy { prop(it.name) }
    m.forEach { (k, v) ->
        val s = setters[k]
        if (s != null) s.invoke(o, conv(v, s.genericParameterTypes[0], k))
        else field(c, k as String)?.takeIf { !Modifier.isStatic(it.modifiers) }?.let { it.isAccessible = true; it.set(o, conv(v, it.genericType, k)) }
    }
    return o
}

private fun raw(t: Type): Class<*> = when (t) { is Class<*> -> t; is ParameterizedType -> raw(t.rawType); else -> Any::class.java }
private fun arg(t: Type, i: Int): Type = (t as? ParameterizedType)?.actualTypeArguments?.get(i) ?: Any::class.java

private fun conv(v: Any?, t: Type, k: Any?): Any? {
    if (t is WildcardType) return conv(v, t.upperBounds[0], k)
    val c = raw(t)
    val b = c.kotlin.javaObjectType
    return when {
        v == null -> null
        // A Long beyond Int's range wraps here, where Firestore's mapper fails with a numeric
        // out-of-range error.
        v is Number && b == Int::class.javaObjectType -> v.toInt()
        v is Number && b == Long::class.javaObjectType -> v.toLong()
        v is Number && b == Double::class.javaObjectType -> v.toDouble()
        v is Number && b == Float::class.javaObjectType -> v.toFloat()
        v is Map<*, *> && Map::class.java.isAssignableFrom(c) -> v.entries.associateTo(HashMap()) { (x, y) -> x to conv(y, arg(t, 1), x) }
        v is List<*> && Collection::class.java.isAssignableFrom(c) -> v.mapTo(ArrayList()) { conv(it, arg(t, 0), k) }
        c.isInstance(v) -> norm(v)
        v is Map<*, *> -> obj(v, c)
        else -> throw RuntimeException("Could not deserialize object. Failed to convert value of type ${v.javaClass.name} to ${c.simpleName} (found in field '$k')")
    }
}
