package me.besti.bestiapp.ui.fragments.addUserContent

/**
 * Request code for the capture result; it must match the code checked when the result comes back.
 */
private const val REQ_CAPTURE = 100
