// Stands in for Google Maps (play-services-maps, which draws through Google Play services): a
// SupportMapFragment whose view shows the markers on a Web Mercator plane around the camera. A tap
// on a marker reaches the marker click listener and a drag moves the camera (camera-move-started
// listener, reason 1), as the real map does on touch; animateCamera starts a move with reason 3.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

class CameraUpdate internal constructor(internal val position: CameraPosition)

object CameraUpdateFactory {
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(CameraPosition(latLng, zoom))
}

class UiSettings {
    var isMapToolbarEnabled = true
    var isMyLocationButtonEnabled = true
}

class GoogleMap internal constructor() {
    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun interface OnCameraMoveStartedListener {
        fun onCameraMoveStarted(reason: Int)
    }

    var mapType = MAP_TYPE_NORMAL
    val uiSettings = UiSettings()
    var isMyLocationEnabled = false
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set
    /** The markers added so far, in order. */
    val markers = ArrayList<Marker>()
    private var markerClick: OnMarkerClickListener? = null
    private var moveStarted: OnCameraMoveStartedListener? = null
    internal var view: View? = null

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) { markerClick = listener }
    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener?) { moveStarted = listener }

    fun addMarker(options: MarkerOptions): Marker? =
        Marker(options.position, options.title, options.icon).also { markers.add(it); view?.invalidate() }

    fun clear() { markers.clear(); view?.invalidate() }

    /**
     * The camera jumps to the new position at once, unlike Google Maps, which animates there over
     * time.
     */
    fun animateCamera(update: CameraUpdate) = move(update.position, 3)

    /** What a tap on [marker] does: the click listener gets it. */
    fun click(marker: Marker) = markerClick?.onMarkerClick(marker) ?: false

    private fun move(to: CameraPosition, reason: Int) {
        moveStarted?.onCameraMoveStarted(reason)
        cameraPosition = to
        view?.invalidate()
    }

    // Web Mercator world pixels at the camera's zoom
    private fun world(p: LatLng): FloatArray {
        val size = 256 * 2.0.pow(cameraPosition.zoom.toDouble()) * (view?.resources?.displayMetrics?.density ?: 1f)
        val s = sin(p.latitude * PI / 180)
        return floatArrayOf(((p.longitude + 180) / 360 * size).toFloat(), ((0.5 - ln((1 + s) / (1 - s)) / (4 * PI)) * size).toFloat(), size.toFloat())
    }

    private fun screen(v: View, p: LatLng): FloatArray {
        val w = world(p); val c = world(cameraPosition.target)
        return floatArrayOf(w[0] - c[0] + v.width / 2f, w[1] - c[1] + v.height / 2f)
    }

    private fun markerAt(v: View, x: Float, y: Float) = markers.lastOrNull { m ->
        val p = screen(v, m.position); val w = m.icon?.bitmap?.width ?: 40; val h = m.icon?.bitmap?.height ?: 40
        x >= p[0] - w / 2 && x <= p[0] + w / 2 && y >= p[1] - h && y <= p[1]
    }

    internal inner class Surface(context: Context) : View(context) {
        private var downX = 0f
        private var downY = 0f
        private var dragging = false

        override fun onDraw(canvas: Canvas) {
            // Only a flat background and marker icons are drawn: no tiles and no titles. Markers
            // without an icon are skipped, where Google Maps would draw its default pin.
            canvas.drawColor(Color.rgb(232, 234, 237))
            markers.forEach { m ->
                val p = screen(this, m.position)
                m.icon?.bitmap?.let { canvas.drawBitmap(it, p[0] - it.width / 2f, p[1] - it.height, null) }
            }
        }

        override fun onTouchEvent(e: MotionEvent): Boolean {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> { downX = e.x; downY = e.y; dragging = false }
                MotionEvent.ACTION_MOVE -> {
                    if (!dragging && Math.hypot((e.x - downX).toDouble(), (e.y - downY).toDouble()) > ViewConfiguration.get(context).scaledTouchSlop) {
                        dragging = true
                        moveStarted?.onCameraMoveStarted(1)
                    }
                    if (dragging) {
                        val c = world(cameraPosition.target)
                        val x = c[0] - (e.x - downX); val y = c[1] - (e.y - downY)
                        cameraPosition = CameraPosition(LatLng(atan(exp(PI * (1 - 2 * y / c[2]))) * 360 / PI - 90, x / c[2] * 360.0 - 180), cameraPosition.zoom)
                        downX = e.x; downY = e.y
                        invalidate()
                    }
                }
                // A tap only reaches the click listener; when that returns false, Google Maps
                // would also centre on the marker and open its info window, but this stub does
                // nothing more.
                MotionEvent.ACTION_UP -> if (!dragging) markerAt(this, e.x, e.y)?.let { click(it) }
            }
            return true
        }
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
    }
}

class SupportMapFragment : Fragment() {
    private val map = GoogleMap()
    private val waiting = ArrayList<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        map.Surface(inflater.context).also { map.view = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        waiting.forEach { it.onMapReady(map) }
        waiting.clear()
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        if (view != null) callback.onMapReady(map) else waiting.add(callback)
    }
}
