/*
 * Turns a code set with no codes into null, otherwise returns it unchanged.
 */
package app.bet.convert

import fr.taltanix.domain.bet.data.model.bet.BetCodes
import fr.taltanix.domain.bet.data.model.bet.Code

fun BetCodes<Code>.emptyToNull() = takeIf { it.codes.isNotEmpty() }
