package me.besti.bestiapp.repository

import java.util.Locale

/**
 * Splits on single spaces only, so runs of spaces survive as empty words; "hELLO  world" becomes
 * "Hello  World".
 */
fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") {
        it.lowercase(Locale.getDefault()).replaceFirstChar { ch ->
            if (ch.isLowerCase()) ch.titlecase(Locale.getDefault()) else ch.toString()
        }
    }
