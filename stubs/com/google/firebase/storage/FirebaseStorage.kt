// Stand-in for Cloud Storage for Firebase (firebase-storage), a server that can't be had here: a small
// store in this process, with only the members the app calls. putFile reads the bytes through the
// ContentResolver and keeps them as a file under the application's files dir
// (firebase-storage/<path>); downloadUrl is that file's file: URI, so image loaders load it. The
// Context is the current Application (ActivityThread.currentApplication(), set under Robolectric too);
// the bucket is FirebaseApp's storageBucket when FirebaseApp is initialized. A missing object fails its
// task. Tasks complete on the main looper.
// Test hook (not Firebase API): FirebaseStorage.getInstance().clear() forgets every object.
package com.google.firebase.storage

import android.app.Activity
import android.app.ActivityThread
import android.net.Uri
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import com.google.firebase.firestore.later
import java.io.File
import java.util.concurrent.Executor

class FirebaseStorage private constructor() {
    internal val objects = HashMap<String, StorageMetadata>()
    internal val bucket get() = runCatching { FirebaseApp.getInstance().options.storageBucket }.getOrNull() ?: "default-bucket"
    internal fun file(path: String) = File(ActivityThread.currentApplication().filesDir, "firebase-storage/$path")

    val reference get() = StorageReference(this, "")
    fun getReference(location: String) = reference.child(location)

    /** Test hook: forgets every kept object. */
    fun clear() = synchronized(this) { objects.keys.forEach { file(it).delete() }; objects.clear() }

    companion object {
        private val instance = FirebaseStorage()
        /**
         * getInstance works here without an initialized FirebaseApp, and bucket is then
         * "default-bucket". Firebase's getInstance throws IllegalStateException then.
         */
        @JvmStatic fun getInstance() = instance
    }
}

class StorageReference internal constructor(private val s: FirebaseStorage, private val p: String) {
    fun child(path: String) = StorageReference(s, "$p/$path".split('/').filter { it.isNotEmpty() }.joinToString("/"))

    fun putFile(uri: Uri) = putFile(uri, null)
    fun putFile(uri: Uri, metadata: StorageMetadata?): UploadTask {
        val r = runCatching {
            val cr = ActivityThread.currentApplication().contentResolver
            val bytes = cr.openInputStream(uri)!!.use { it.readBytes() }
            s.file(p).apply { parentFile!!.mkdirs(); writeBytes(bytes) }
            val type = metadata?.contentType ?: cr.getType(uri) ?: "application/octet-stream"
            StorageMetadata(metadata?.custom ?: mapOf(), type, p, this, bytes.size.toLong()).also { synchronized(s) { s.objects[p] = it } }
        }
        val ps = ArrayList<OnProgressListener<UploadTask.TaskSnapshot>>()
        return UploadTask(later {
            val m = r.getOrThrow()
            UploadTask.TaskSnapshot(m.sizeBytes, m.sizeBytes, m).also { t -> ps.forEach { it.onProgress(t) } }
        }, ps)
    }

    /**
     * A missing object fails with a plain FirebaseException, where Firebase gives a
     * StorageException with ERROR_OBJECT_NOT_FOUND.
     */
    private fun kept() = synchronized(s) { s.objects[p] } ?: throw FirebaseException("Object does not exist at location.")
    fun getMetadata(): Task<StorageMetadata> = later { kept() }
    val metadata @JvmName("metadataTask") get() = getMetadata()
    val downloadUrl: Task<Uri> get() = later { kept(); Uri.fromFile(s.file(p)) }
    fun delete(): Task<Void> = later { kept(); synchronized(s) { s.objects.remove(p) }; s.file(p).delete(); null }

    override fun toString() = "gs://${s.bucket}/$p"
}

class StorageMetadata internal constructor(
    internal val custom: Map<String, String>, val contentType: String?, val path: String,
    val reference: StorageReference?, val sizeBytes: Long,
) {
    fun getCustomMetadata(key: String) = custom[key]

    class Builder {
        private val custom = HashMap<String, String>()
        fun setCustomMetadata(key: String, value: String?) = apply { if (value == null) custom -= key else custom[key] = value }
        fun build() = StorageMetadata(HashMap(custom), null, "", null, 0)
    }
}

fun interface OnProgressListener<T> { fun onProgress(snapshot: T) }

/** The upload's Task, plus progress listeners (told once, when the bytes are in). */
class UploadTask internal constructor(private val t: Task<TaskSnapshot>, private val ps: MutableList<OnProgressListener<TaskSnapshot>>) :
    Task<UploadTask.TaskSnapshot>() {
    class TaskSnapshot internal constructor(val bytesTransferred: Long, val totalByteCount: Long, val metadata: StorageMetadata?)

    fun addOnProgressListener(listener: OnProgressListener<TaskSnapshot>) = apply { ps += listener }
    override fun isComplete() = t.isComplete
    override fun isSuccessful() = t.isSuccessful
    override fun isCanceled() = t.isCanceled
    override fun getResult(): TaskSnapshot = t.result
    override fun <X : Throwable?> getResult(c: Class<X>): TaskSnapshot = t.getResult(c)
    override fun getException() = t.exception
    override fun addOnSuccessListener(l: OnSuccessListener<in TaskSnapshot>) = apply { t.addOnSuccessListener(l) }
    override fun addOnSuccessListener(a: Activity, l: OnSuccessListener<in TaskSnapshot>) = apply { t.addOnSuccessListener(a, l) }
    override fun addOnSuccessListener(e: Executor, l: OnSuccessListener<in TaskSnapshot>) = apply { t.addOnSuccessListener(e, l) }
    override fun addOnFailureListener(l: OnFailureListener) = apply { t.addOnFailureListener(l) }
    override fun addOnFailureListener(a: Activity, l: OnFailureListener) = apply { t.addOnFailureListener(a, l) }
    override fun addOnFailureListener(e: Executor, l: OnFailureListener) = apply { t.addOnFailureListener(e, l) }
    override fun <R> continueWithTask(c: Continuation<TaskSnapshot, Task<R>>): Task<R> = t.continueWithTask(c)
}
