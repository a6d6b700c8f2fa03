// Stand-in for the ZentaTix consent SDK (not served): lets the app's calls run; sends nothing.
package com.zentatix.lib.privacy

import android.content.Context

object TCPrivacyAPI {
    /** The privacy center is due while no consent has been saved in this process. */
    @JvmStatic
    fun shouldDisplayPrivacyCenter(context: Context): Boolean = TCPrivacy.getInstance().consent == null
}
