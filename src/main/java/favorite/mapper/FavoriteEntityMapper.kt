/*
 * Writes a grid as a favourite row. The when has no else, so BetGrid must be matched exhaustively,
 * and a new grid case fails to compile here until it is handled. Each branch copies the numbers
 * and the game-specific fields, and every row gets the same creation timestamp and id 0. The Loto
 * Classic and Special cases share one row type and are told apart by isSpecial, which
 * FavoriteBetGridMapper reads back.
 */
package favorite.mapper

import favorites.FavoriteGridEdmsEntity
import favorites.FavoriteGridEntity
import favorites.FavoriteGridEumlEntity
import favorites.FavoriteGridKenoEntity
import favorites.FavoriteGridLotoEntity
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import java.time.OffsetDateTime

/**
 * Turns a grid into the favourite row of its game, dated now. The id is left at 0 so the database
 * gives the row a new one.
 */
class FavoriteEntityMapper {

    /**
     * Returns null for the games that have no favourites (Amigo, Crescendo).
     */
    fun map(betGrid: BetGrid): FavoriteGridEntity? {
        // Read once before the match, so the clock is read even for Amigo or Crescendo, where the
        // result is null.
        val creationDate = OffsetDateTime.now()
        // A Special grid is stored with option false because it has no option. Reading it back
        // restores Special from isSpecial, not from option.
        return when (betGrid) {
            is BetGrid.Edms -> FavoriteGridEdmsEntity(
                id = 0,
                numbers = betGrid.numbers,
                creationDate = creationDate,
                dreamNumbers = betGrid.dreamNumbers,
            )

            is BetGrid.Euml -> FavoriteGridEumlEntity(
                id = 0,
                numbers = betGrid.numbers,
                creationDate = creationDate,
                starNumbers = betGrid.starNumbers,
                option = betGrid.isOption,
            )

            is BetGrid.Keno -> FavoriteGridKenoEntity(
                id = 0,
                numbers = betGrid.numbers,
                creationDate = creationDate,
                option = betGrid.isOption,
                stake = betGrid.stake,
            )

            is BetGrid.Loto.Classic -> FavoriteGridLotoEntity(
                id = 0,
                numbers = betGrid.numbers,
                creationDate = creationDate,
                option = betGrid.isOption,
                chancesNumber = betGrid.chancesNumbers,
                isSpecial = false,
            )

            is BetGrid.Loto.Special -> FavoriteGridLotoEntity(
                id = 0,
                numbers = betGrid.numbers,
                creationDate = creationDate,
                option = false,
                chancesNumber = betGrid.chancesNumbers,
                isSpecial = true,
            )

            is BetGrid.Amigo, is BetGrid.Crescendo -> null
        }
    }
}
