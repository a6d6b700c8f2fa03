package androidx.lifecycle

import android.os.Looper

/**
 * A MutableLiveData helper under its renamed name: b replaces the value with what the block
 * returns for the current one (null while nothing was set).
 */
object f0_2 {
    fun <T> b(liveData: MutableLiveData<T>, block: (T?) -> T) {
        val newValue = block(liveData.value)
        // Off the main thread the value can only be posted; it then lands on the next main loop.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.value = newValue
        } else {
            liveData.postValue(newValue)
        }
    }
}

/**
 * The same replacement as f0_2.b, called on the MutableLiveData itself.
 */
fun <T> MutableLiveData<T>.b(block: (T?) -> T) = f0_2.b(this, block)
