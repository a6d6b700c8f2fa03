// Stand-in for the Lanmetix SDK (not served): the outcome of waiting for the client to be ready.
package tk

/** Either a value or the error that stopped it. */
class j_2<T, E : Throwable>(val value: T?, private val error: E?) {

    /** The error, null on success. */
    fun a(): E? = error
}
