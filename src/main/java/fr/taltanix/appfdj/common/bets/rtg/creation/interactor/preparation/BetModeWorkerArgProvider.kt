/*
 * Holds one value given at construction and returns it unchanged on each call.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

class BetModeWorkerArgProvider(private val arg: Any?): () -> Any? {
    override fun invoke(): Any? {
        return arg
    }
}
