// Stands in for ExoPlayer's OkHttp extension (not served for 2.19.1): its factory hands on to
// ExoPlayer's own HTTP data source.
package com.google.android.exoplayer2.ext.okhttp

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import okhttp3.Call

class OkHttpDataSource {
    /**
     * The callFactory is ignored; requests go through DefaultHttpDataSource, not OkHttp.
     */
    class Factory(callFactory: Call.Factory) : HttpDataSource.Factory by DefaultHttpDataSource.Factory()
}
