/*
 * Posts a value wrapped in a ConsumableEvent through postValue, so it works from any thread.
 */
package app.ext

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import fr.taltanix.apps.maitre.models.ConsumableEvent

infix fun <T: Parcelable> MutableLiveData<ConsumableEvent<T>>.postConsumable(value: T) {
    this.postValue(ConsumableEvent(value))
}
