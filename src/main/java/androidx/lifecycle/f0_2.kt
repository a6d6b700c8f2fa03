package androidx.lifecycle

import androidx.arch.core.executor.ArchTaskExecutor

/**
 * A MutableLiveData helper under its renamed name: b replaces the value with what the block
 * returns for the current one (null while nothing was set). The block runs on a later turn of the
 * main loop, on the value then current, so updates in a row build on each other and observers hear
 * of each one on that turn.
 */
object f0_2 {
    fun <T> b(liveData: MutableLiveData<T>, block: (T?) -> T) {
        ArchTaskExecutor.getInstance().postToMainThread { liveData.value = block(liveData.value) }
    }
}

/**
 * The same replacement as f0_2.b, called on the MutableLiveData itself.
 */
fun <T> MutableLiveData<T>.b(block: (T?) -> T) = f0_2.b(this, block)
