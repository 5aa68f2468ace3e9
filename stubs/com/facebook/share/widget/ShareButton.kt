// Stands in for the Facebook SDK's share button (a share service): a tap shares the content's link
// through the system share sheet.
package com.facebook.share.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.Button
import com.facebook.share.model.ShareLinkContent

class ShareButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Button(context, attrs) {
    var shareContent: ShareLinkContent? = null

    init {
        if (text.isNullOrEmpty()) text = "Share"
        setOnClickListener {
            shareContent?.contentUrl?.let { url ->
                val send = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, url.toString()).setType("text/plain")
                context.startActivity(Intent.createChooser(send, null))
            }
        }
    }
}
