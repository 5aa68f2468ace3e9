package me.besti.bestiapp.ui.fragments.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import me.besti.bestiapp.databinding.ItemRecyclermenuBinding
import me.besti.bestiapp.model.Merchant

/**
 * Lists places with their name, address, hashtags and first gallery image; a tap on a row passes
 * its place to onClick.
 */
class MerchantAdapter(
    private val places: List<Merchant>,
    private val onClick: (Merchant) -> Unit
) : RecyclerView.Adapter<MerchantAdapter.ViewHolder>() {

    /**
     * Holds the row's binding so a bind can reach its views without looking them up.
     */
    class ViewHolder(val binding: ItemRecyclermenuBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRecyclermenuBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView only passes positions below getItemCount, so the index always lies within
        // places.
        val merchant = places[position]
        holder.binding.restaurantName.text = merchant.name
        holder.binding.addr.text = merchant.readable_address
        // Same form as the map's card: ["pizza", "vegan"] gives "#pizza, #vegan".
        holder.binding.restaurantType.text = "#${merchant.tags.joinToString(", #")}"
        // With an empty gallery Glide gets null and clears the image a recycled row showed.
        Glide.with(holder.itemView.context)
            .load(merchant.imageGallery.firstOrNull()?.get("url"))
            .into(holder.binding.mainImg)
        // A new listener is set on every bind and replaces the one a recycled row had for its
        // earlier place.
        holder.binding.root.setOnClickListener {
            onClick(merchant)
        }
    }

    override fun getItemCount(): Int = places.size
}
