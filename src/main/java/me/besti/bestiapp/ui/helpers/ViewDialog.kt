/*
 * Dialog asking the user to sign in. "Yes" navigates to the auth destination and cancels the
 * dialog, and "No" just dismisses it. The content comes from a data-binding layout set on a
 * title-less, cancelable dialog. The window is then sized from the screen's pixel size and given a
 * transparent background.
 */
package me.besti.bestiapp.ui.helpers

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Window
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController

import me.besti.bestiapp.R
import me.besti.bestiapp.databinding.AuthNeededDialogBinding

class ViewDialog : DialogFragment() {

    private lateinit var binding : AuthNeededDialogBinding
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = AuthNeededDialogBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(binding.root)
        // Sets the size after setContentView so the window layout applies to the content.
        setDimPercent(dialog,90,60)
        // Transparent, so only the layout's own background shows around its shape.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        val btnNo =  dialog.findViewById<TextView>(R.id.btnNo)
        val btnYes =  dialog.findViewById<TextView>(R.id.btnOk)

        btnYes.setOnClickListener {
            // Navigation goes through this fragment's NavController, so the action must be
            // reachable from the current destination.
            findNavController().navigate(R.id.action_toAuth)
            dialog.cancel()
        }
        btnNo.setOnClickListener {
            dialog.dismiss()
        }
        return dialog
    }

    /**
     * Sizes the window from the screen's pixel size. On a screen 1080 pixels wide, 90 and 60 give
     * a window 972 by 648 pixels.
     */
    fun setDimPercent(dialog: Dialog, percentageW: Int, percentageH: Int) {
        val widthPercent:Float = percentageW.toFloat() / 100
        val heightPercent:Float = percentageH.toFloat() / 100
        val dm: DisplayMetrics = Resources.getSystem().getDisplayMetrics()
        val rect: Rect = dm.run { Rect(0, 0, widthPixels, heightPixels) }
        val percentWidth:Float = rect.width() * widthPercent
        val percentHeight:Float = rect.width() * heightPercent
        dialog.getWindow()!!.setLayout(percentWidth.toInt(), percentHeight.toInt())
    }
}
