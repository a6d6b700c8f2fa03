/*
 * Maps lottery games to their lowercase API names and builds the number selections for a pick.
 * Main numbers always come first, followed by at most one special-number selection whose type
 * depends on the game.
 */
package brisator

import domain.game.LotteryGame
import fr.taltanix.tech.api.draw.selection.model.remote.Selection
import fr.taltanix.tech.api.draw.selection.model.remote.SelectionType

/**
 * This when has no else, so it must cover every LotteryGame entry; a new entry fails to compile
 * until a branch is added.
 */
fun LotteryGame.getGameName() = when (this) {
	LotteryGame.LOTO -> "loto"
	LotteryGame.SUPER_LOTO -> "superloto"
	LotteryGame.GRAND_LOTO -> "grandloto"
	LotteryGame.EURODREAMS -> "eurodreams"
	LotteryGame.EUROMILLIONS -> "euromillions"
	LotteryGame.KENO -> "keno"
	LotteryGame.AMIGO -> "amigo"
	LotteryGame.CRESCENDO -> "crescendo"
}

fun LotteryGame.buildSelections(
	mainPreSelectedBalls: List<String>,
	specialPreSelectedBalls: List<String>
): List<Selection> = mutableListOf(
	Selection(
		type = SelectionType.MAIN_NUMBERS,
		numbers = mainPreSelectedBalls
	)
).apply {
	// For KENO, AMIGO and CRESCENDO the result holds only the main selection and
	// specialPreSelectedBalls is ignored; EUROMILLIONS instead gives two selections, main then
	// stars.
	when (this@buildSelections) {
		LotteryGame.LOTO,
		LotteryGame.SUPER_LOTO,
		LotteryGame.GRAND_LOTO -> add(
			Selection(
				type = SelectionType.CHANCE_NUMBERS,
				numbers = specialPreSelectedBalls
			)
		)
		LotteryGame.EURODREAMS -> add(
			Selection(
				type = SelectionType.DREAM_NUMBERS,
				numbers = specialPreSelectedBalls
			)
		)
		LotteryGame.EUROMILLIONS -> add(
			Selection(
				type = SelectionType.STAR_NUMBERS,
				numbers = specialPreSelectedBalls
			)
		)
		else -> Unit
	}
}
