/*
 * Fetches and stores merchant records: the two list queries go through TypeSenseAPI search results
 * mapped into Merchant objects, while single reads and all writes go straight to the Firestore
 * "merchants" collection. Each method returns a cold Flow that emits loading first, then success
 * with the data, and nothing runs until it is collected. Any exception upstream is turned into a
 * failed state by catch, and flowOn moves the Firestore and search work onto the IO dispatcher. A
 * String extension at the end title-cases words.
 */
package me.besti.bestiapp.repository

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.GeoPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await
import me.besti.bestiapp.State
import me.besti.bestiapp.model.Merchant
import me.besti.bestiapp.utils.MyApplication
import me.besti.bestiapp.utils.TypeSenseAPI
import java.util.Locale

class MerchantRepository {
    /**
     * Shared by getOneMerchant and the three write methods; the two search methods never touch it.
     */
    private val mMerchCollection = FirebaseFirestore.getInstance().collection("merchants")

    /**
     * Searches with an empty query string against the "name" field, centred on the given
     * coordinates, and emits every hit as a Merchant.
     */
    fun getAllMerchants(
        lat: Double,
        lon: Double,
    ): Flow<State<List<Merchant>>> {
        return flow {
            emit(State.loading())
            // emit is called inside this callback, so the callback must run within this flow's
            // coroutine; Flow rejects emission from any other coroutine with an exception.
            TypeSenseAPI.getMerchantsFromTS(
                "",
                "name",
                lat,
                lon
            ) { result ->
                emit(State.success(
                    if (result!!.hits.isNotEmpty()) {
                        buildList {
                            // Builds one Merchant per hit, in hit order. Gallery entries become
                            // mutable maps keyed "ref" and "url", and location[0] and location[1]
                            // are passed to GeoPoint as latitude and longitude.
                            result.hits.forEach { hit ->
                                add(Merchant(
                                    ArrayList(hit.document.imageGallery.map {
                                        mutableMapOf("ref" to it.ref, "url" to it.url)
                                    }),
                                    hit.document.id,
                                    hit.document.name,
                                    hit.document.nameASCII,
                                    hit.document.description,
                                    GeoPoint(
                                        hit.document.location[0],
                                        hit.document.location[1]
                                    ),
                                    hit.document.readable_address,
                                    ArrayList(hit.document.tags),
                                    hit.document.city,
                                    hit.document.country,
                                    0,
                                    0,
                                    hit.document.zip,
                                    hit.document.street,
                                    hit.document.authorId,
                                ))
                            }
                        }
                    } else { emptyList() }
                ))
            }
        }.catch {
            // toString() on a null message yields the text "null", so the failed state always
            // carries a string.
            emit(State.failed(it.message.toString()))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Uses the coordinates held in MyApplication.currentLocation at collection time and matches
     * the name across the name, description and tags fields.
     */
    fun getMerchantsByName(name: String): Flow<State<List<Merchant>>> {
        return flow {
            emit(State.loading())
            TypeSenseAPI.getMerchantsFromTS(
                name,
                "name,description,tags",
                MyApplication.currentLocation.lat,
                MyApplication.currentLocation.lon
            ) { result ->
                emit(State.success(
                    if (result!!.hits.isNotEmpty()) {
                        // Same hit-to-Merchant mapping as in getAllMerchants.
                        buildList {
                            result.hits.forEach { hit ->
                                add(Merchant(
                                    ArrayList(hit.document.imageGallery.map {
                                        mutableMapOf("ref" to it.ref, "url" to it.url)
                                    }),
                                    hit.document.id,
                                    hit.document.name,
                                    hit.document.nameASCII,
                                    hit.document.description,
                                    GeoPoint(
                                        hit.document.location[0],
                                        hit.document.location[1]
                                    ),
                                    hit.document.readable_address,
                                    ArrayList(hit.document.tags),
                                    hit.document.city,
                                    hit.document.country,
                                    0,
                                    0,
                                    hit.document.zip,
                                    hit.document.street,
                                    hit.document.authorId,
                                ))
                            }
                        }
                    } else { emptyList() }
                ))
            }
        }.catch {
            emit(State.failed(it.message.toString()))
        }.flowOn(Dispatchers.IO)
    }

    fun getOneMerchant(id: String): Flow<State<Merchant>> {
        return flow {
            emit(State.loading())
            // await suspends until the read finishes and throws if the task fails, which sends the
            // flow to catch.
            val snapshot = mMerchCollection.document(id).get().await()
            emit(State.success(
                snapshot.toObject(Merchant::class.java)!!.apply {
                    // The document id is not among the stored fields, so it is copied from the
                    // snapshot onto the object.
                    this.id = snapshot.id
                }
            ))
        }.catch {
            emit(State.failed(it.message.toString()))
        }.flowOn(Dispatchers.IO)
    }

    fun addMerchant(merchant: Merchant): Flow<State<DocumentReference>> {
        return flow {
            emit(State.loading())
            // add creates a document with a generated id and emits its reference;
            // addMediaUrlsToMerchant can take that reference afterwards.
            emit(State.success(mMerchCollection.add(merchant).await()))
        }.catch {
            emit(State.failed(it.message.toString()))
        }.flowOn(Dispatchers.IO)
    }

    fun addMediaUrlsToMerchant(
        documentReference: DocumentReference,
        mediaUrls: List<Map<String, String>>,
    ): Flow<State<Boolean>> {
        return flow {
            // This flag is only set by the listeners. The success listener runs on the completing
            // thread (Runnable::run), before await resumes; a listener without an executor would be
            // posted to the main thread and could run after the flag is read. A failed task makes
            // await throw, so the flow emits a failed state instead of success(false).
            var result = false
            emit(State.loading())
            // Only the id is taken from the reference, and the document is looked up again in the
            // merchants collection. The update replaces the whole imageGallery array rather than
            // appending to it.
            mMerchCollection.document(documentReference.id)
                .update(mapOf(Pair("imageGallery", mediaUrls)))
                .addOnSuccessListener(Runnable::run) { result = true }
                .addOnFailureListener { result = false }.await()

            emit(State.success(result))
        }.catch {
            emit(State.failed(it.message.toString()))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Overwrites the listed fields on an existing document; updating an id that does not exist
     * fails, and the flow then emits failed.
     */
    fun editMerchant(
        id: String,
        name: String,
        phone: String,
        webUrl: String,
        categories: ArrayList<String>,
        cuisines: ArrayList<String>,
        description: String,
        imageGallery: ArrayList<Map<String, String>>
    ): Flow<State<Boolean>> {
        return flow {
            // Set through the same listener and await pattern as in addMediaUrlsToMerchant.
            var result = false
            emit(State.loading())
            mMerchCollection.document(id).update(
                mapOf(
                    Pair("name", name),
                    Pair("phoneNumber", phone),
                    Pair("webAddress", webUrl),
                    Pair("description", description),
                    Pair("categories", categories),
                    Pair("tags", (categories + cuisines).distinct()),
                    Pair("imageGallery", imageGallery)
                )
            )
                .addOnSuccessListener(Runnable::run) { result = true }
                .addOnFailureListener { result = false }.await()

            emit(State.success(result))
        }.catch {
            emit(State.failed(it.message.toString()))
        }.flowOn(Dispatchers.IO)
    }
}

/**
 * Splits on single spaces, so runs of spaces survive as empty pieces. Each word is lowercased and
 * then its first letter is title-cased in the default locale, e.g. "hELLO  wORLD" becomes "Hello
 * World".
 */
fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") {
        it.lowercase(Locale.getDefault()).replaceFirstChar { ch ->
            if (ch.isLowerCase()) ch.titlecase(Locale.getDefault()) else ch.toString()
        }
    }
