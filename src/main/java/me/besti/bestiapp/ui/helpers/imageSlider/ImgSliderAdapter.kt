/*
 * Turns a list of maps, each read for "url" and "type", into slider pages that show either a video
 * player or an image. Every bind builds a new ExoPlayer that streams the url over OkHttp and
 * starts playing it. It also loads the same url into the image view with Glide, whatever the type,
 * so the type only picks which of the two views is visible. The slide count is the list size.
 */
package me.besti.bestiapp.ui.helpers.imageSlider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.smarteist.autoimageslider.SliderViewAdapter
import me.besti.bestiapp.R
import okhttp3.OkHttpClient

class ImgSliderAdapter(var context: Context, private val imageList:ArrayList<Map<String, String>>) :
    SliderViewAdapter<ImgSliderAdapter.SliderAdapterVH>() {

    class SliderAdapterVH(itemView: View) : ViewHolder(itemView) {
        var imageViewBackground: ImageView = itemView.findViewById(R.id.image_slider_item)
        var videoView: PlayerView = itemView.findViewById(R.id.player_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterVH {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.img_slide, null)
        return SliderAdapterVH(view)
    }


    override fun onBindViewHolder(viewHolder: SliderAdapterVH, position: Int) {
        // A map without "url" leaves this null, and the !! on the media item below then throws.
        val url = imageList[position]["url"]
        val type = imageList[position]["type"]

        //EXO PLAYER TO PLAY VIDEO MEDIA
        // A rebound slide releases the player its earlier bind built.
        viewHolder.videoView.player?.release()
        val player = ExoPlayer.Builder(context).build()

        // Only the exact string "video/mp4" shows the player; any other or missing type shows the
        // image instead.
        if(type == "video/mp4"){
            viewHolder.videoView.visibility = View.VISIBLE
            viewHolder.imageViewBackground.visibility = View.GONE
        }else{
            viewHolder.videoView.visibility = View.GONE
            viewHolder.imageViewBackground.visibility = View.VISIBLE
        }

        // The new player is attached even for image slides, so the next bind of this holder can
        // find and release it.
        viewHolder.videoView.player = player

        val dataSourceFactory = OkHttpDataSource.Factory(OkHttpClient())
        val mediaItem = url?.let { MediaItem.fromUri(it) }

        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(mediaItem!!)

        player.setMediaSource(mediaSource)
        player.prepare()
        player.repeatMode = ExoPlayer.REPEAT_MODE_OFF
        player.play()

        //END EXO PLAYER


        Glide.with(context.applicationContext)
            .load(url)
            .into(viewHolder.imageViewBackground)

    }

    override fun getCount(): Int {
        return imageList.size
    }
}
