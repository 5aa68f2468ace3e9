/*
 * Names the two map display modes held by the view model's mapType.
 */
package me.besti.bestiapp.ui.fragments.map

enum class MapType {
    SAT, MAP
}
