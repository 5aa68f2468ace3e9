// Stands in for the Facebook SDK's link share content.
package com.facebook.share.model

import android.net.Uri

class ShareLinkContent private constructor(val contentUrl: Uri?) {
    class Builder {
        private var url: Uri? = null
        fun setContentUrl(contentUrl: Uri?) = apply { url = contentUrl }
        fun build() = ShareLinkContent(url)
    }
}
