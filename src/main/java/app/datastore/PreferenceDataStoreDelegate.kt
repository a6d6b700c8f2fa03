/*
 * Creates one Preferences DataStore per delegate instance on the first property read, then returns
 * the cached store on every later read.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class PreferenceDataStoreDelegate(
    private val name: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {

    /**
     * The volatile field lets the fast path see a published store without locking, and the recheck
     * under the lock stops two threads from creating two stores for one file.
     */
    @Volatile
    private var cachedInstance: DataStore<Preferences>? = null
    private val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> =
        cachedInstance ?: synchronized(lock) {
            if (cachedInstance == null) {
                // The application context is used, so the store does not keep the caller's context
                // alive, and produceMigrations runs only once, at creation.
                val applicationContext = thisRef.applicationContext
                cachedInstance = PreferenceDataStoreFactory.create(
                    corruptionHandler,
                    produceMigrations(applicationContext),
                    scope
                ) { applicationContext.dataStoreFile(name) }
            }
            cachedInstance!!
        }
}
