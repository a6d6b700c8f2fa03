package app.lazy

import kotlin.reflect.KProperty

/**
 * Property-delegate accessor returning the supplier's value.
 */
fun <T> ConditionalSupplier<out T>.getValueOfCheck(thisRef: Any?, p: KProperty<*>): T {
    // Each property read calls invoke; thisRef and p are ignored.
    return invoke()
}

/**
 * Property-delegate accessor returning the supplier's value.
 */
fun <T> DeferredSupplier<out T>.getValueOfSupplier(thisRef: Any?, p: KProperty<*>): T {
    return invoke()
}
