/*
 * Immutable holder that exposes the validation label and the first draw date text through the
 * greetings protocol.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm

data class KNCaldaRioGreetingsModel(
    private val _caldaRioGreetingsValidationLabel: String,
    private val _caldaRioGreetingsFirstDrawDate: String,
) : KNCaldaRioGreetingsModelProtocol {
    override val caldaRioGreetingsFirstDrawDate: String get() = _caldaRioGreetingsFirstDrawDate

    override val caldaRioGreetingsValidationLabel: String get() = _caldaRioGreetingsValidationLabel
}
