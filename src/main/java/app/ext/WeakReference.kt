package app.ext

/**
 * This is a Kotlin property delegate that enables the convenient use of weak references for storing reference data. The
 * property to which this is applied must support null.
 */
fun <T: Any> weakReference(): WeakReferenceDelegate<T> = WeakReferenceDelegate()
