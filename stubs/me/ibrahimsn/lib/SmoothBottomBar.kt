// Stands in for SmoothBottomBar (me.ibrahimsn.lib, not served): a row of a menu's items (icon and
// title); a tap navigates to the item's destination and the current destination's item is marked.
package me.ibrahimsn.lib

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.Menu
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * The library draws all items and an animated indicator on one view; this stub uses one TextView
 * per item and marks the current one only by alpha and selection.
 */
class SmoothBottomBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var listener: NavController.OnDestinationChangedListener? = null

    fun setupWithNavController(menu: Menu, navController: NavController) {
        removeAllViews()
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            addView(TextView(context).apply {
                id = item.itemId
                text = item.title
                gravity = Gravity.CENTER
                setCompoundDrawablesWithIntrinsicBounds(null, item.icon, null, null)
                setOnClickListener {
                    navController.navigate(item.itemId, null, NavOptions.Builder().setLaunchSingleTop(true)
                        .setPopUpTo(navController.graph.startDestination, false).build())
                }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        listener?.let { navController.removeOnDestinationChangedListener(it) }
        listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            for (i in 0 until childCount) getChildAt(i).apply { isSelected = id == destination.id; alpha = if (isSelected) 1f else 0.5f }
        }.also { navController.addOnDestinationChangedListener(it) }
    }
}
