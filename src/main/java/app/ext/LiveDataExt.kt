package app.ext

import android.os.Parcelable
import androidx.lifecycle.i0_2
import fr.taltanix.apps.maitre.models.ConsumableEvent

/**
 * Each call posts a new ConsumableEvent wrapping value, so every post is a distinct event.
 */
infix fun <T: Parcelable> i0_2<ConsumableEvent<T>>.postConsumable(value: T) {
    this.postValue(ConsumableEvent(value))
}
