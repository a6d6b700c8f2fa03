/*
 * Wraps one error type so it can be passed around as a value.
 */
package app.game.model

data class DortaBexError(val type: DortaBexErrorType)
