package app.ext

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds the value weakly, so reads give null once it has been collected or after null is assigned.
 * Since thisRef is Any, it only works on properties of a class instance, not on top-level ones.
 */
class WeakReferenceDelegate<T : Any> : ReadWriteProperty<Any, T?> {
    /**
     * The current referent of this weak reference, gettable/settable through the `ReadWriteProperty` contract.
     */
    private var weakReference: WeakReference<T>? = null

    /**
     * Gets the referent of the weak reference.
     *
     * @param thisRef Ignored.
     * @param property Ignored.
     *
     * @return The referent of the weak reference.
     */
    override operator fun getValue(thisRef: Any, property: KProperty<*>): T? {
        return weakReference?.get()
    }

    /**
     * Sets the referent of the weak reference.
     *
     * @param thisRef Ignored.
     * @param property Ignored.
     * @param value The object for which to set a weak reference.
     */
    override operator fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        // Assigning null drops the reference object rather than wrapping null.
        weakReference = value?.let { WeakReference(it) }
    }

    /**
     * @return A naive debug string regarding the object for which a weak reference is being maintained. This may not be
     * up-to-date or helpful for every use case.
     */
    override fun toString(): String = "WeakReference: ${weakReference?.get()}"
}
