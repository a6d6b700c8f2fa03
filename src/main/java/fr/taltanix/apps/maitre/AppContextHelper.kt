package fr.taltanix.apps.maitre

import android.content.Context

class AppContextHelper {

    companion object {
        /**
         * Body is empty: the context argument is never read.
         */
        @lp0.c_2
        fun checkContext(context: Context) {
            //noop
        }
    }
}
