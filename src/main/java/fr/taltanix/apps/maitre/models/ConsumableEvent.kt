/*
 * Wraps a Parcelable payload with a one-shot flag, so that only the first consume call reports the
 * event as unhandled. The flag is also written into the parcel, so a restored copy keeps its
 * consumed state.
 */
package fr.taltanix.apps.maitre.models

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import app.util2.BaseParcelableCreator
import java.util.concurrent.atomic.AtomicBoolean

class ConsumableEvent<T : Parcelable> private constructor(
    available: Boolean,
    data: T
) : Parcelable {

    /**
     * New events made through this public constructor always start unconsumed.
     */
    constructor(data: T) : this(true, data)

    val payload: T = data
    private val available = AtomicBoolean(available)

    // Returns true only on the first call, then marks the event as consumed.
    fun consume(): Boolean = available.getAndSet(false)

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is written before the payload, and createFromParcel reads them back in this
        // same order.
        ParcelCompat.writeBoolean(dest, available.get())
        dest.writeParcelable(payload, flags)
    }

    companion object {

        @JvmField
        val CREATOR = Creator()
    }

    class Creator : BaseParcelableCreator<ConsumableEvent<*>>() {

        override fun createFromParcel(source: Parcel, cl: ClassLoader?): ConsumableEvent<Parcelable> {
            val available = ParcelCompat.readBoolean(source)
            val data = source.readParcelable<Parcelable>(cl)
                ?: throw IllegalArgumentException("data is null")
            return ConsumableEvent(available, data)
        }

    }

}
