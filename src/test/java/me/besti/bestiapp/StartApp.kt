package me.besti.bestiapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.navigation.findNavController
import me.besti.bestiapp.ui.host.HostActivity
import me.besti.bestiapp.utils.TypeSenseAPI
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import typesense.TypesenseServer
import java.io.File

/**
 * The start command (see README): Robolectric hosts the app here in place of a device. Starts the
 * search-server stand-in on this machine, launches HostActivity with MyApplication, prints the
 * screen that shows and writes a screenshot of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // Port 0 lets the server take any free port. The URL is set before HostActivity is built,
        // so whatever the app reads from TypeSenseAPI.url at start points here.
        TypeSenseAPI.url = "http://127.0.0.1:" + TypesenseServer.start(0)
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // Runs the work the main looper has queued, such as navigation, before the destination is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.findNavController(R.id.main_fragment).currentDestination
        // Either value may be null, so the label falls back to the display name.
        println("Showing: " + (screen?.label ?: screen?.displayName))
        val root = activity.window.decorView
        // The size comes from the layout done by setup(); createBitmap throws if either side is 0.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The screenshot system property overrides the path. The relative default resolves against
        // the working directory.
        val png = File(System.getProperty("screenshot", "target/screen.png")).absoluteFile
        // Creates a missing target folder so the stream can open.
        png.parentFile.mkdirs()
        // PNG is lossless, so the quality of 100 is ignored.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $png")
    }
}
