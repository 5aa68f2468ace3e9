// Stands in for the auto image slider (com.smarteist.autoimageslider, not served): a ViewPager that
// shows the adapter's pages and swipes between them.
package com.smarteist.autoimageslider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

abstract class SliderViewAdapter<VH : SliderViewAdapter.ViewHolder> : PagerAdapter() {
    abstract class ViewHolder(val itemView: View)

    abstract fun onCreateViewHolder(parent: ViewGroup): VH
    abstract fun onBindViewHolder(viewHolder: VH, position: Int)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val holder = onCreateViewHolder(container)
        onBindViewHolder(holder, position)
        container.addView(holder.itemView)
        return holder.itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
    override fun isViewFromObject(view: View, obj: Any) = view === obj
}

/**
 * Here a plain ViewPager: unlike the library's SliderView, it never cycles pages by itself and
 * shows no page indicator.
 */
class SliderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    fun setSliderAdapter(adapter: SliderViewAdapter<*>) = setAdapter(adapter)
}
