package jokerplus

import fr.taltanix.domain.bet.data.model.bet.BetJokerPlus

/**
 * A Joker+ is played once it is marked selected or one of its stakes has been chosen.
 */
fun BetJokerPlus.isJokerPlusSelected(): Boolean = selected || stakes.any { it.selected }
