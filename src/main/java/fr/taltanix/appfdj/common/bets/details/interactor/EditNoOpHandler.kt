/*
 * A zero-argument callback whose invocation does nothing at all.
 */
package fr.taltanix.appfdj.common.bets.details.interactor

internal object EditNoOpHandler : Function0<Unit> {
    override fun invoke() {}
}
