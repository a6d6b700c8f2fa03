package app.storage

import android.content.Context
import java.io.File

/**
 * Returns the file named [fileName] in the "datastore" folder of the app's files directory.
 */
fun Context.resolveDataStoreFile(fileName: String): File {
    // Returns a path only; neither the file nor the folder is created.
    return File(applicationContext.filesDir, "datastore/$fileName")
}
