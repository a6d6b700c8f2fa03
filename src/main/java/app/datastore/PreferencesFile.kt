/*
 * Maps a DataStore name to its file by appending ".preferences_pb" and resolving it through
 * resolveDataStoreFile.
 */
package app.datastore

import android.content.Context
import app.storage.resolveDataStoreFile
import java.io.File

internal fun Context.dataStoreFile(name: String): File = resolveDataStoreFile(name + ".preferences_pb")
