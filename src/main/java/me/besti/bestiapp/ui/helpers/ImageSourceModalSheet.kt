/*
 * Bottom sheet offering three image sources. Each button sends a fixed key ("pickMedia",
 * "takePhoto" or "recordVideo") to a BottomSheetListener and does not close the sheet itself. The
 * listener is the parent fragment, found in onAttach, so the sheet has to be shown from a
 * fragment's child fragment manager by a fragment that implements the interface. onCreateDialog
 * makes the sheet open fully expanded instead of at its default peek height.
 */
package me.besti.bestiapp.ui.helpers

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import me.besti.bestiapp.databinding.ImageSourceSheetBinding
import me.besti.bestiapp.ui.fragments.addUserContent.BottomSheetListener

class ImageSourceModalSheet : BottomSheetDialogFragment() {
    companion object{
        const val TAG = "SelectImageSourceBottomSheet"
    }

    private lateinit var binding: ImageSourceSheetBinding
    /**
     * Stays null until onAttach sets it; the safe calls skip any click before then.
     */
    private var listener: BottomSheetListener? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImageSourceSheetBinding.inflate(inflater,container,false)
        binding.pickFromGalleryBtn.setOnClickListener {
            listener?.onOptionSelected("pickMedia")
        }
        binding.takePhotoBtn.setOnClickListener {
            listener?.onOptionSelected("takePhoto")
        }
        binding.takeVideoBtn.setOnClickListener {
            listener?.onOptionSelected("recordVideo")
        }
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A parent that is not a BottomSheetListener fails the cast, and the exception is
            // thrown again with a message naming the context.
            listener = parentFragment as BottomSheetListener
        }catch (e: ClassCastException) {
            throw ClassCastException("$context must implement BottomSheetListener")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view exists only once the dialog is shown, so its behaviour is set here and
        // not straight after creation.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout = bottomSheetDialog
            .findViewById<View>(R.id.design_bottom_sheet)
            parentLayout?.let { sheet ->
                val behaviour = BottomSheetBehavior.from(sheet)
                // open the sheet fully expanded
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

}
