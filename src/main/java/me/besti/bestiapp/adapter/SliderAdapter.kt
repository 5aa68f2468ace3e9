/*
 * Feeds a list of SlideContent into SlideBinding pages. setItems replaces the whole list and
 * redraws every page. onBindViewHolder sets the page's content variable and applies it at once.
 */
package me.besti.bestiapp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.besti.bestiapp.databinding.SlideBinding
import me.besti.bestiapp.model.SlideContent

/**
 * ViewPager2 adapter for the onboarding slides; each page binds one SlideContent.
 */
class SliderAdapter : RecyclerView.Adapter<SliderAdapter.ViewHolder>() {

    private var items: List<SlideContent> = emptyList()

    class ViewHolder(val binding: SlideBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItems(list: List<SlideContent>) {
        // The caller's list is kept as is, without a copy. notifyDataSetChanged then rebinds all
        // pages, since no diff is computed.
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because the RecyclerView attaches item views itself.
        val binding = SlideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.content = items[position]
        // Applying the binding now, rather than on the next frame, keeps a recycled page from
        // briefly showing the previous slide.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size
}
