/*
 * Declares the storage contract for saved favorite grids of four games (Loto, Eurodreams,
 * Euromillions and Keno), each kept as its own entity type with its own save, delete and observe
 * methods. The default methods route a generic entity, a FavoriteGameType or a BetGrid to the
 * matching per-game method, so callers never branch on the game themselves. A favorite is deleted
 * either by id or by matching the grid's numbers and options. Observations are Flows, and
 * getAllGamesFavoriteNumber reads the first emission of four of them to count favorites per game.
 */
package favorite.dao

import app.bet.convert.isOptionSelected
import favorites.FavoriteGridEdmsEntity
import favorites.FavoriteGridEntity
import favorites.FavoriteGridEumlEntity
import favorites.FavoriteGridKenoEntity
import favorites.FavoriteGridLotoEntity
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.tech.core.data.favoris.enums.FavoriteGameType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

interface FavoriteDao {
    /**
     * Id-based overload, reached through deleteFavorite; deleteGrid uses the content-matching
     * overload further down instead.
     */
    suspend fun deleteLotoFavorite(id: Int)

    suspend fun deleteEurodreamsFavorite(id: Int)

    suspend fun deleteEuromillionsFavorite(id: Int)

    suspend fun deleteKenoFavorite(id: Int)

    /**
     * Sauvegarde une grille comme favori selon son jeu.
     *
     * @param favoriteGridsEntity L'entité représentant la grille à sauvegarder
     */
    fun saveFavorite(favoriteGridsEntity: FavoriteGridEntity) {
        // The entity's runtime type picks the save method: Loto goes to saveSpecialFavorite, Edms
        // to saveNumbersFavorite, Euml to saveCombinationFavorite and Keno to saveSystemFavorite.
        // Any other subtype matches no branch and is not saved.
        when (favoriteGridsEntity) {
            is FavoriteGridLotoEntity -> {
                saveSpecialFavorite(favorite = favoriteGridsEntity)
            }

            is FavoriteGridEdmsEntity -> {
                saveNumbersFavorite(favorite = favoriteGridsEntity)
            }

            is FavoriteGridEumlEntity -> {
                saveCombinationFavorite(favorite = favoriteGridsEntity)
            }

            is FavoriteGridKenoEntity -> {
                saveSystemFavorite(favorite = favoriteGridsEntity)
            }
        }
    }

    fun saveSpecialFavorite(favorite: FavoriteGridLotoEntity)

    fun saveNumbersFavorite(favorite: FavoriteGridEdmsEntity)

    fun saveCombinationFavorite(favorite: FavoriteGridEumlEntity)

    fun saveSystemFavorite(favorite: FavoriteGridKenoEntity)

    /**
     * Finds the Loto favorite by its numbers, chance numbers and option flag instead of an id;
     * deleteGrid fills these from a BetGrid.Loto.
     */
    suspend fun deleteLotoFavorite(
        numbers: List<String>,
        chancesNumbers: List<String>,
        option: Boolean,
    )

    /**
     * Filtered by grid contents plus isSpecial, unlike observeSystemFavorites, which takes no
     * arguments and is the flow getAllGamesFavoriteNumber counts as the LOTO total.
     */
    fun observeSpecialFavorites(
        numbers: List<String>,
        chancesNumbers: List<String>,
        option: Boolean,
        isSpecial: Boolean,
    ): Flow<List<FavoriteGridLotoEntity>>

    fun observeSystemFavorites(): Flow<List<FavoriteGridLotoEntity>>

    /*
     * EDMS
     */

    suspend fun deleteEurodreamsFavorite(numbers: List<String>, dreamNumbers: List<String>)

    /**
     * Unfiltered list whose first emission becomes the EURODREAMS count in
     * getAllGamesFavoriteNumber.
     */
    fun observeNumbersFavorites(): Flow<List<FavoriteGridEdmsEntity>>

    fun observeDreamFavorites(
        numbers: List<String>,
        dreamNumbers: List<String>,
    ): Flow<List<FavoriteGridEdmsEntity>>

    /*
     * EUML
     */
    suspend fun deleteEuromillionsFavorite(
        numbers: List<String>,
        starNumbers: List<String>,
        option: Boolean,
    )

    /**
     * Unfiltered list whose first emission becomes the EUROMILLIONS count in
     * getAllGamesFavoriteNumber.
     */
    fun observeCombinationFavorites(): Flow<List<FavoriteGridEumlEntity>>

    fun observeEuromillionsFavorites(
        numbers: List<String>,
        starNumbers: List<String>,
        option: Boolean,
    ): Flow<List<FavoriteGridEumlEntity>>

    /*
     * KENO
     */

    suspend fun deleteKenoFavorite(
        numbers: List<String>,
        option: Boolean,
        stake: Long,
    )

    /**
     * Unfiltered list whose first emission becomes the KENO count in getAllGamesFavoriteNumber.
     */
    fun observeAllFavorites(): Flow<List<FavoriteGridKenoEntity>>

    /**
     * Filters on numbers and option only, while deleteKenoFavorite also matches on stake.
     */
    fun observeKenoFavorites(
        numbers: List<String>,
        option: Boolean,
    ): Flow<List<FavoriteGridKenoEntity>>

    suspend fun deleteFavorite(
        type: FavoriteGameType,
        id: Int,
    ) {
        // Any FavoriteGameType value other than these four falls to the empty branch, and nothing
        // is deleted.
        when (type) {
            FavoriteGameType.EURODREAMS -> deleteEurodreamsFavorite(id)
            FavoriteGameType.EUROMILLIONS -> deleteEuromillionsFavorite(id)
            FavoriteGameType.KENO -> deleteKenoFavorite(id)
            FavoriteGameType.LOTO -> deleteLotoFavorite(id)
            else -> { }
        }
    }

    /**
     * Grid types not listed here reach the empty branch, so no favorite is deleted.
     */
    suspend fun deleteGrid(betGrid: BetGrid) {
        // Each grid variant passes its own number lists to the content-matching delete, so the
        // favorite is found by what the grid holds, not by an id; Keno also passes its stake.
        when (betGrid) {
            is BetGrid.Edms -> {
                deleteEurodreamsFavorite(
                    numbers = betGrid.numbers,
                    dreamNumbers = betGrid.dreamNumbers,
                )
            }

            is BetGrid.Euml -> {
                deleteEuromillionsFavorite(
                    numbers = betGrid.numbers,
                    starNumbers = betGrid.starNumbers,
                    option = betGrid.isOption,
                )
            }

            is BetGrid.Keno -> {
                deleteKenoFavorite(
                    numbers = betGrid.numbers,
                    option = betGrid.isOption,
                    stake = betGrid.stake,
                )
            }

            is BetGrid.Loto -> {
                // Loto takes its option from isOptionSelected, while Euromillions and Keno read
                // isOption directly.
                deleteLotoFavorite(
                    numbers = betGrid.numbers,
                    chancesNumbers = betGrid.chancesNumbers,
                    option = betGrid.isOptionSelected,
                )
            }

            else -> { }
        }
    }

    suspend fun getAllGamesFavoriteNumber(): Map<RenroVan, Int> {
        // firstOrNull suspends for only the first value of each flow, so the map is a one-time
        // snapshot, not a live count; a flow that completes without emitting counts as 0. The four
        // reads run one after another, and LinkedHashMap keeps the order EURODREAMS, KENO,
        // EUROMILLIONS, LOTO.
        return LinkedHashMap<RenroVan, Int>().apply {
            put(RenroVan.EURODREAMS, observeNumbersFavorites().firstOrNull()?.size ?: 0)
            put(RenroVan.KENO, observeAllFavorites().firstOrNull()?.size ?: 0)
            put(RenroVan.EUROMILLIONS, observeCombinationFavorites().firstOrNull()?.size ?: 0)
            put(RenroVan.LOTO, observeSystemFavorites().firstOrNull()?.size ?: 0)
        }
    }
}
