/*
 * Gives back the argument passed at construction, null included, on each call.
 */
package fr.taltanix.appfdj.common.bets.details.worker

/** Supplies the captured argument. */
class KNMineTiaWorkerSpecialInlinedInstanceDefault7(private val arg: Any?) : () -> Any? {
    override fun invoke(): Any? =
        arg
}
