package modules

import android.content.Context
import java.io.File

/**
 * Makes the app's feature modules usable from a context before a module's screen reads its code
 * and resources through it.
 */
object ModuleInstaller {

    /**
     * The system loads the feature modules installed with the app together with its base APK, so
     * a module is usable as long as its APK is still installed. Returns whether every module the
     * app lists is there; an app without feature modules has nothing to load.
     */
    fun install(context: Context): Boolean {
        val moduleApks = context.applicationInfo.splitSourceDirs ?: return true
        return moduleApks.all { File(it).exists() }
    }
}
