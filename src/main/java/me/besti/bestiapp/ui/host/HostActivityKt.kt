@file:JvmName("HostActivityKt")

package me.besti.bestiapp.ui.host

/**
 * Delay in milliseconds (500 = half a second).
 */
private const val IMMERSIVE_FLAG_TIMEOUT: Long = 500L
/**
 * Intent keys shared by the sender and receiver of key events.
 */
const val KEY_EVENT_ACTION = "key_event_action"
const val KEY_EVENT_EXTRA = "key_event_extra"
