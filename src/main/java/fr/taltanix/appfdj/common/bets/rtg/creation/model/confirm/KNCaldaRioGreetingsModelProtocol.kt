/*
 * Read-only contract for the validation label and the first draw date text.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm

interface KNCaldaRioGreetingsModelProtocol {
    val caldaRioGreetingsFirstDrawDate: String
    val caldaRioGreetingsValidationLabel: String
}
