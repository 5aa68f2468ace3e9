package me.besti.bestiapp.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.commons.lang3.StringUtils

object UsefulUtils {
    /**
     * A DateTimeFormatter is immutable and thread-safe, so one instance serves every call.
     */
    private val postDateFormat = DateTimeFormatter.ofPattern("MMM d, yyyy HH:mm")

    /**
     * Turns a stored ISO-8601 instant such as "2024-03-01T17:05:00Z" into the local date and time
     * a post shows, e.g. "Mar 1, 2024 18:05".
     */
    fun getDateTime(isoTimestamp: String): String =
        postDateFormat.format(Instant.parse(isoTimestamp).atZone(ZoneId.systemDefault()))

    /**
     * The name without accents, e.g. "Café Müller" becomes "Cafe Muller".
     */
    fun convertToASCII(name: String): String = StringUtils.stripAccents(name)

    /**
     * Scales the bitmap so its longer side is size pixels, keeping its proportions.
     */
    fun resizeBitmap(bitmap: Bitmap, size: Int): Bitmap {
        // For example, 4000x3000 with size 1000 gives a scale of 0.25 and a 1000x750 result.
        // Smaller bitmaps are scaled up.
        val scale = size.toFloat() / maxOf(bitmap.width, bitmap.height)
        return Bitmap.createScaledBitmap(
            bitmap,
            Math.round(bitmap.width * scale),
            Math.round(bitmap.height * scale),
            true
        )
    }

    /**
     * Writes a JPEG copy of the image file into the cache directory and gives its Uri.
     */
    suspend fun compressImg(context: Context, file: File): Uri = withContext(Dispatchers.IO) {
        val bitmap = BitmapFactory.decodeFile(file.path)
        val compressed = File.createTempFile("compressed_", ".jpg", context.cacheDir)
        // JPEG quality 80 out of 100. The source file is left as it is.
        compressed.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        Uri.fromFile(compressed)
    }

    /**
     * Copies the content behind the Uri into a file in the cache directory; null when the content
     * cannot be opened.
     */
    fun getFileFromUri(context: Context, uri: Uri): File? {
        val input = context.contentResolver.openInputStream(uri) ?: return null
        // Each call makes a new temp file in the cache directory, which the system may clear.
        val file = File.createTempFile("picked_", null, context.cacheDir)
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    /**
     * Opens the point in a maps app, labelled with the address, from where directions start.
     */
    fun openGoogleMapsNavigationToB(context: Context, address: String, lat: Double, lon: Double) {
        // geo:0,0 with q searches at the given point. The label is encoded so spaces or commas in
        // the address keep the Uri valid, e.g. "geo:0,0?q=52.37,4.9(Main%20St%201)".
        val uri = Uri.parse("geo:0,0?q=$lat,$lon(${Uri.encode(address)})")
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
