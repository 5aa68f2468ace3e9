/*
 * Binds each post in a LiveData list to a RecyclerView row that shows its text, reaction count,
 * image slider, author name and avatar, and timestamp. onCreateViewHolder inflates the row
 * binding, and onBindViewHolder fills it from the post at that position. The signed-in user in
 * MyApplication.currentUser decides the like icon and whether the author-only options button is
 * shown. Tapping a row opens post details, and tapping the like area reacts through FirestoreUtil
 * or opens the auth dialog. The options dialog passes deletion back through onPostDeleteClicked
 * and opens a ReportDialog on the given fragment manager.
 */
package me.besti.bestiapp.ui.fragments.feed

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import me.besti.bestiapp.R
import me.besti.bestiapp.databinding.PostRecycleritemBinding
import me.besti.bestiapp.model.Post
import me.besti.bestiapp.ui.helpers.ReportDialog
import me.besti.bestiapp.ui.helpers.imageSlider.ImgSliderAdapter
import me.besti.bestiapp.utils.FireAuthUtil
import me.besti.bestiapp.utils.FirestoreUtil
import me.besti.bestiapp.utils.MyApplication
import me.besti.bestiapp.utils.UsefulUtils

/**
 * The adapter reads postList.value on each count and bind, so the list itself is never copied
 * here.
 */
class PostAdapter(
    private val postList: MutableLiveData<List<Post>>,
    private val onPostDeleteClicked: (Post) -> Unit,
    private val parFragManager: FragmentManager
) : RecyclerView.Adapter<PostAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: PostRecycleritemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private val uiScope = CoroutineScope(Dispatchers.Main)

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): PostAdapter.ViewHolder {
        val binding = PostRecycleritemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // postList must hold a non-null list before the RecyclerView asks for a count, because the
        // value is asserted non-null.
        return postList.value!!.size
    }

    override fun onBindViewHolder(holder: PostAdapter.ViewHolder, position: Int) {
        val userID = MyApplication.currentUser.value?.userID ?: ""
        // When the list value is null, binding stops here and the holder keeps whatever a previous
        // post left in it.
        val post = postList.value?.get(position) ?: return
        if (MyApplication.currentUser.value != null) {
            // Once a user is present, likedPosts is asserted non-null; the blogo drawable marks a
            // post whose id is in that list.
            val isLiked = MyApplication.currentUser.value!!.likedPosts!!.contains(post.id)
            if (isLiked) holder.binding.bestiLikeIcon.setImageDrawable(
                AppCompatResources.getDrawable(
                    holder.itemView.context, R.drawable.blogo
                )
            )
            else holder.binding.bestiLikeIcon.setImageDrawable(
                AppCompatResources.getDrawable(
                    holder.itemView.context, R.drawable.besti_like_unliked
                )
            )
        }
        holder.binding.postContentPreview.text = post.postContent
        holder.itemView.setOnClickListener {
            // The details screen gets the post id under the key "id".
            it.findNavController().navigate(R.id.postDetailsFragment, Bundle().apply { putString("id", post.id) })
        }
        holder.binding.postReactionsNumber.text = post.postReactions.toString()

        // The slider is hidden when the gallery is null or empty, as a recycled holder may show
        // an earlier post's images.
        if (!post.imageGallery.isNullOrEmpty()) {
            holder.binding.imageSliderPost.setSliderAdapter(
                ImgSliderAdapter(
                    holder.itemView.context, post.imageGallery
                )
            )
            holder.binding.imageSliderPost.visibility = View.VISIBLE
        } else holder.binding.imageSliderPost.visibility = View.GONE
        // The name and id come from the post's author metadata map, so a missing key gives a null
        // name.
        holder.binding.postUsrName.text = post.postAuthorMetadata["name"]
        // The author image is loaded only when a URL is present; otherwise a recycled holder's
        // load is cleared and the blank avatar shown.
        if (!post.postAuthorMetadata["imgUrl"].isNullOrEmpty()) {
            Glide.with(holder.itemView.context.applicationContext)
                .load(post.postAuthorMetadata["imgUrl"].toString())
                .into(holder.binding.userPostImg)
        } else {
            Glide.with(holder.itemView.context.applicationContext).clear(holder.binding.userPostImg)
            holder.binding.userPostImg.setImageResource(R.drawable.bestiavatarblank)
        }
        val postDT = UsefulUtils.getDateTime(post.postTimestamp)
        // The formatted date and the whole post are logged at debug level before and after the
        // date is shown.
        Log.d("test34", postDT.toString())
        holder.binding.postDateTxt.text = postDT
        Log.d("test123", post.toString())
        // Only the author of the post gets the options button
        holder.binding.postOptionsBtn.visibility = if (MyApplication.currentUser.value != null) {
            if (userID == post.postAuthorMetadata["id"]) {
                View.VISIBLE
            } else View.GONE
        } else View.GONE

        // The enabled flag uses the same test as the visibility, so a hidden button also cannot be
        // clicked.
        holder.binding.postOptionsBtn.isEnabled =
            MyApplication.currentUser.value != null && userID == post.postAuthorMetadata["id"]

        holder.binding.likeLayout.setOnClickListener {
            // Reacting needs both a Firebase auth user and a loaded app user; if either is
            // missing, the auth dialog is shown instead.
            if (FireAuthUtil.fireAuthInstance.currentUser != null && MyApplication.currentUser.value != null) {
                FirestoreUtil.reactToPost(post, MyApplication.currentUser.value!!)
                // The count and icon are read again right after reactToPost returns, so they show
                // any changes that call has already made to the post and likedPosts.
                holder.binding.postReactionsNumber.text = post.postReactions.toString()
                val isLiked = MyApplication.currentUser.value!!.likedPosts!!.contains(post.id)
                if (isLiked) holder.binding.bestiLikeIcon.setImageDrawable(
                    AppCompatResources.getDrawable(
                        holder.itemView.context, R.drawable.blogo
                    )
                )
                else holder.binding.bestiLikeIcon.setImageDrawable(
                    AppCompatResources.getDrawable(
                        holder.itemView.context, R.drawable.besti_like_unliked
                    )
                )
            } else {
                // Navigation uses the generated FeedFragmentDirections action, so this click only
                // works from a destination that defines it.
                val authFragmentDialog = FeedFragmentDirections.actionShowAuthDialog()
                it.findNavController().navigate(authFragmentDialog)
            }
        }

        holder.binding.postOptionsBtn.setOnClickListener {
            MaterialAlertDialogBuilder(holder.itemView.context).setTitle("Post Options")
                .setNegativeButton("Delete Post") { dialog, _ ->
                    onPostDeleteClicked(post)
                    dialog.dismiss()
                }.setNeutralButton("Report Post") { dialog, _ ->
                    val bottomSheet = ReportDialog()
                    val arg = Bundle()
                    // ReportDialog gets the post id as itemID and "Post" as itemType through its
                    // arguments bundle.
                    arg.putString("itemID", post.id)
                    arg.putString("itemType", "Post")
                    bottomSheet.arguments = arg
                    // The sheet is shown on the fragment manager passed in, not on the row's own
                    // context.
                    bottomSheet.show(parFragManager, ReportDialog.TAG)
                    dialog.dismiss()
                }.show()
        }
    }
}
