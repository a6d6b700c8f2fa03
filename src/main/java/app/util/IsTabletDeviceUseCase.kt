/*
 * Reads the is_tablet boolean resource, which resolves against the current configuration.
 */
package app.util

import android.content.Context
import lottery.format.R

class IsTabletDeviceUseCase(private val context: Context) {

    fun execute() = context.resources.getBoolean(R.bool.is_tablet)

}
