/*
 * Declares an empty class with no members or behaviour.
 */
package me.besti.bestiapp.ui.fragments.postDetail

class PostDetailBinding {
}
