package androidx.lifecycle

/**
 * A MutableLiveData helper under its renamed name: b replaces the value with what the block
 * returns for the current one (null while nothing was set), posted: observers hear of it on a
 * later turn of the main loop.
 */
object f0_2 {
    fun <T> b(liveData: MutableLiveData<T>, block: (T?) -> T) {
        liveData.postValue(block(liveData.value))
    }
}

/**
 * The same replacement as f0_2.b, called on the MutableLiveData itself.
 */
fun <T> MutableLiveData<T>.b(block: (T?) -> T) = f0_2.b(this, block)
