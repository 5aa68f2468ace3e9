/*
 * Declares a single callback that receives a chosen option as a string.
 */
package me.besti.bestiapp.ui.fragments.addUserContent

interface BottomSheetListener {
    fun onOptionSelected(option: String)
}
