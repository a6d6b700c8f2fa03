/*
 * Reads a stored favourite back. A single when on the row's subtype chooses the BetGrid case and
 * copies the numbers across, then the row id is wrapped with the grid. FavoriteEntityMapper writes
 * these same rows, and the Loto isSpecial flag carries the Special or Classic choice both ways.
 */
package favorite.mapper

import favorite.model.FavoriteGrid
import favorites.FavoriteGridEdmsEntity
import favorites.FavoriteGridEntity
import favorites.FavoriteGridEumlEntity
import favorites.FavoriteGridKenoEntity
import favorites.FavoriteGridLotoEntity
import fr.taltanix.domain.bet.data.model.bet.BetGrid

/**
 * Turns a stored favourite row back into a favourite grid of its game.
 */
class FavoriteBetGridMapper {

    /**
     * Loto rows become a special grid when isSpecial is set, else a classic grid with its option.
     */
    fun map(entity: FavoriteGridEntity): FavoriteGrid {
        // The when needs an else because FavoriteGridEntity is not matched exhaustively. Any other
        // subtype throws IllegalArgumentException naming its class.
        val betGrid = when (entity) {
            is FavoriteGridEdmsEntity -> BetGrid.Edms(
                numbers = entity.numbers,
                dreamNumbers = entity.dreamNumbers,
            )

            is FavoriteGridEumlEntity -> BetGrid.Euml(
                numbers = entity.numbers,
                starNumbers = entity.starNumbers,
                isOption = entity.option,
            )

            is FavoriteGridKenoEntity -> BetGrid.Keno(
                numbers = entity.numbers,
                stake = entity.stake,
                isOption = entity.option,
            )

            is FavoriteGridLotoEntity -> if (entity.isSpecial) {
                // A special grid has no option, so the stored option column is ignored here.
                BetGrid.Loto.Special(
                    numbers = entity.numbers,
                    chancesNumbers = entity.chancesNumber,
                )
            } else {
                // Only the classic Loto grid keeps the stored option flag.
                BetGrid.Loto.Classic(
                    numbers = entity.numbers,
                    chancesNumbers = entity.chancesNumber,
                    isOption = entity.option,
                )
            }

            else -> throw IllegalArgumentException("Favori de type inconnu : ${entity::class.simpleName}")
        }
        // The row id is kept so later calls can find this favourite in its game's table.
        return FavoriteGrid(id = entity.id, betGrid = betGrid)
    }
}
