/*
 * Namespaces SavedStateHandle entries by a prefix plus colon, so owners with different prefixes
 * can share one handle without key clashes. Reads, writes and live data all use the same prefixed
 * key, so a value stored with set is seen by get and getLiveData under the same key. The nested
 * writer applies the same scheme when filling a Bundle.
 */
package app.util2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable

// Stores entries under keys of the form "<prefix>:<key>".
class PrefixedStateHandle(private val handle: SavedStateHandle, prefix: String) {

    private val prefix = "$prefix:"

    private fun prefixKey(key: String) = "$prefix$key"

    operator fun <T> get(key: String): T? = handle.get(prefixKey(key))

    fun <T> getLiveData(key: String): MutableLiveData<T> = handle.getLiveData(prefixKey(key))

    operator fun <T> set(key: String, value: T) = handle.set(prefixKey(key), value)

    class PrefixedBundleWriter(private val bundle: Bundle, prefix: String) {

        private val prefix = "$prefix:"

        private fun prefixKey(key: String) = "$prefix$key"

        fun putParcelable(key: String, value: Parcelable?) {
            bundle.putParcelable(prefixKey(key), value)
        }

        fun putSerializable(key: String, value: Serializable?) {
            bundle.putSerializable(prefixKey(key), value)
        }

        // The value meets both bounds but is stored with putParcelable, so it must be read back as
        // a Parcelable under the prefixed key.
        fun <T> putParcelableSerializable(key: String, value: T) where T : Parcelable, T : Serializable {
            bundle.putParcelable(prefixKey(key), value)
        }

    }

}
