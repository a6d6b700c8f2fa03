package modules

import android.content.Context
import com.google.android.play.core.splitcompat.SplitCompat

/**
 * Makes the app's feature modules usable from a context before a module's screen reads its code
 * and resources through it: Play Feature Delivery's SplitCompat under the name the code uses.
 */
object ModuleInstaller {

    fun install(context: Context): Boolean = SplitCompat.install(context)
}
