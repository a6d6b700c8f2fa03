// Stand-in for the ZentaTix consent SDK (not served): lets the app's calls run; sends nothing.
package com.zentatix.lib

import android.content.Context

/** A tag-container instance for one site and container; holds its ids only. */
class ZentaTix(val containerId: Int, val siteId: Int, context: Context)
