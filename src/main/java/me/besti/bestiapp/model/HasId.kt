package me.besti.bestiapp.model

/**
 * A model whose id is the Firestore document id, set after the document is read.
 */
interface HasId {
    /**
     * A var so the reader can assign the document id after the object is built.
     */
    var id: String
}
