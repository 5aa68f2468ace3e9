/*
 * Bottom sheet for reporting an item. A tap on one of three reason buttons stores a short category
 * code. Submit sends the item id and type from the arguments, the code and the free text to
 * FirestoreUtil.reportIssue. The sheet closes only when that call's callback runs.
 */
package me.besti.bestiapp.ui.helpers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputEditText

import me.besti.bestiapp.R
import me.besti.bestiapp.utils.FirestoreUtil

class ReportDialog :  BottomSheetDialogFragment(){


    /**
     * Stays empty until a reason button is tapped, and is sent as it is if none was tapped.
     */
    var selectedCategory :String = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        return inflater.inflate(R.layout.report_dialog, container, false)

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toggleBtns = view.findViewById<MaterialButtonToggleGroup>(R.id.reportReasonToggle)
        val reportText = view.findViewById<TextInputEditText>(R.id.reportReasonText)
        val submitBtn = view.findViewById<Button>(R.id.reportSubmitBtn)
        val spamBtn = view.findViewById<Button>(R.id.btnSpam)
        val inappropriateBtn = view.findViewById<Button>(R.id.btnInappropriate)
        val incorrectBtn = view.findViewById<Button>(R.id.btnIncorrect)
        // Category codes sent with the report: "S" for spam, "INC" for incorrect, "INA" for
        // inappropriate.
        spamBtn.setOnClickListener {
            selectedCategory = "S"
        }
        incorrectBtn.setOnClickListener {
            selectedCategory = "INC"
        }
        inappropriateBtn.setOnClickListener {
            selectedCategory = "INA"
        }

        // Arguments must be set before the sheet is shown, or !! throws. A missing key comes
        // through as the text "null".
        val itemID = this.arguments!!.get("itemID").toString()
        val itemType = this.arguments!!.get("itemType").toString()

        submitBtn.setOnClickListener {
            // dismiss runs inside the callback, so the sheet stays open until reportIssue invokes
            // it.
            FirestoreUtil.reportIssue(itemID,itemType,selectedCategory,reportText.text.toString()){
                this.dismiss()
            }
        }
    }

    companion object {
        const val TAG = "ReportModalBottomSheet"
    }
}
