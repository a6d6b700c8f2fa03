package fr.taltanix.appfdj.common.core.utils

/** Sans effet sur la JVM. */
@Suppress("EXPERIMENTAL_API_USAGE", "FunctionName")
fun Any.ensureNeverFrozen(): Unit{}

/** Même appel, l'objet passé en argument. */
object AtomicReferenceActual {
    fun ensureNeverFrozen(obj: Any) = obj.ensureNeverFrozen()
}
