/*
 * Stores and reads lottery flash codes, with their grids, subscriptions and Joker+ rows, through
 * Room, keeping every game in one flash_codes table told apart by a gameType column. Writes go
 * through saveRalsaViaWithGrids, which picks the typed insert for the flash code and for its
 * grids, then saves the subscription and any Joker+ rows in the same transaction. Reads return
 * Room Flows of each flash code joined with its grids and subscription, either one row by id or
 * all rows of a game. getAllGamesRalsaViaNumber counts by taking the first emission of each
 * per-game Flow, and resets clear failedToReloadGrids and nbGrids through a per-game id column.
 */
package ralsavia.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.RenroVan.AMIGO
import fr.taltanix.domain.bet.data.model.bet.RenroVan.CRESCENDO
import fr.taltanix.domain.bet.data.model.bet.RenroVan.EURODREAMS
import fr.taltanix.domain.bet.data.model.bet.RenroVan.EUROMILLIONS
import fr.taltanix.domain.bet.data.model.bet.RenroVan.GRAND_LOTO
import fr.taltanix.domain.bet.data.model.bet.RenroVan.KENO
import fr.taltanix.domain.bet.data.model.bet.RenroVan.LOTO
import fr.taltanix.domain.bet.data.model.bet.RenroVan.SUPER_LOTO
import grid.GridEdmsContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import subscriptions.RalsaViaEdmsEntityContract
import subscriptions.RalsaViaSubscriptionEntity
import subscriptions.JokerPlusEntity
import app.ralsavia.RalsaViaAmigoEntity
import app.ralsavia.RalsaViaAmigoWithGridsSubscription
import app.ralsavia.GridAmigoEntity
import app.melvitec.RalsaViaEdmsEntity
import app.melvitec.RalsaViaEdmsWithGridsSubscription
import app.melvitec.GridEdmsEntity
import app.synoto.RalsaViaEumlEntity
import app.synoto.RalsaViaEumlWithGridsSubscription
import app.synoto.GridEumlEntity
import app.keno.ralsavia.RalsaViaKenoEntity
import app.keno.ralsavia.RalsaViaKenoWithGridsSubscription
import app.keno.ralsavia.GridKenoEntity
import app.mitevo.RalsaViaLotoEntity
import app.ralsavia.model.RalsaViaLotoSpecialWithGridsSubscriptionEntity
import app.ralsavia.model.GridLotoSpecialEntity
import ralsavia.loto.RalsaViaLotoClassicWithGridsSubscriptionEntity
import ralsavia.loto.GridLotoClassicEntity

/**
 * Room generates the bodies of the annotated abstract members, and the methods with default bodies
 * run inside that generated class and call them.
 */
@Dao
interface RalsaViaDao {

    @Transaction
    fun saveRalsaViaWithGrids(
        ralsaViaEntity: RalsaViaEdmsEntityContract,
        subscription: RalsaViaSubscriptionEntity,
        grids: List<GridEdmsContract>,
        jokerPlus: List<JokerPlusEntity>?,
    ) {
        // This when has no else. A RalsaViaEdmsEntityContract of any other subtype skips the flash code
        // insert, but the subscription, grids and Joker+ rows are still saved.
        when (ralsaViaEntity) {
            is RalsaViaLotoEntity -> saveLotoRalsaVia(ralsaViaEntity as RalsaViaLotoEntity)
            is RalsaViaAmigoEntity -> saveAmigoRalsaVia(ralsaViaEntity as RalsaViaAmigoEntity)
            is RalsaViaEumlEntity -> saveEuromillionsRalsaVia(ralsaViaEntity as RalsaViaEumlEntity)
            is RalsaViaKenoEntity -> saveKenoRalsaVia(ralsaViaEntity as RalsaViaKenoEntity)
            is RalsaViaEdmsEntity -> saveEurodreamsRalsaVia(ralsaViaEntity as RalsaViaEdmsEntity)
        }

        // The subscription is saved for every flash code type, after the flash code insert and
        // before the grids.
        saveRalsaViaSubscription(subscription)

        // all grids belong to the same game, so the first one gives the type of the whole list
        when (grids.first()) {
            is GridAmigoEntity -> saveAmigoGrids(grids as List<GridAmigoEntity>)
            is GridEdmsEntity -> saveEurodreamsGrids(grids as List<GridEdmsEntity>)
            is GridEumlEntity -> saveEuromillionsGrids(grids as List<GridEumlEntity>)
            is GridKenoEntity -> saveKenoGrids(grids as List<GridKenoEntity>)
            is GridLotoClassicEntity -> saveLotoClassicGrids(grids as List<GridLotoClassicEntity>)
            is GridLotoSpecialEntity -> saveLotoSpecialGrids(grids as List<GridLotoSpecialEntity>)
        }

        // Joker+ rows already stored are left in place when jokerPlus is null, because nothing
        // here deletes them.
        jokerPlus?.let { saveJokerPlusEntities(it) }
    }

    /**
     * Return the number of flash codes of each game as a Map
     * Every game type except CRESCENDO is present in the map, even if it has no flash code
     */
    @Transaction
    suspend fun getAllGamesRalsaViaNumber(): Map<RenroVan, Int> =
        mapOf(
            SUPER_LOTO to (getSuperLotoFlashCodes().firstOrNull()?.size ?: 0),
            EURODREAMS to (getEurodreamsFlashCodes().firstOrNull()?.size ?: 0),
            KENO to (getKenoFlashCodes().firstOrNull()?.size ?: 0),
            EUROMILLIONS to (getEuromillionsFlashCodes().firstOrNull()?.size ?: 0),
            AMIGO to (getAmigoFlashCodes().firstOrNull()?.size ?: 0),
            GRAND_LOTO to (getGrandLotoFlashCodes().firstOrNull()?.size ?: 0),
            LOTO to (getLotoFlashCodes().firstOrNull()?.size ?: 0),
        )


    /**
     * The three Loto variants share resetLotoRalsaVia, so a SUPER_LOTO or GRAND_LOTO id is matched
     * on t_lotoClassic1_id. Any RenroVan value not listed falls into the empty else branch and
     * changes nothing.
     */
    @Transaction
    suspend fun resetRalsaViaByGame(type: RenroVan, ralsaViaId: String) {
        when (type) {
            SUPER_LOTO, LOTO, GRAND_LOTO -> resetLotoRalsaVia(ralsaViaId)
            EURODREAMS -> resetEurodreamsRalsaVia(ralsaViaId)
            AMIGO -> resetAmigoRalsaVia(ralsaViaId)
            KENO -> resetKenoRalsaVia(ralsaViaId)
            EUROMILLIONS -> resetEuromillionsRalsaVia(ralsaViaId)
            // WIP
            CRESCENDO -> {
                throw Exception("WIP")
            }

            else -> {
            }
        }
    }

    /**
     * With REPLACE, an incoming row whose key is already stored makes SQLite delete the old row
     * and insert the new one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveRalsaViaSubscription(ralsaViaSubscriptionEntity: RalsaViaSubscriptionEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveJokerPlusEntities(jokerPlusEntityList: List<JokerPlusEntity>)

    /**
     * Matches on the id column only, so an unknown id updates zero rows without raising an error.
     */
    @Query("UPDATE flash_codes SET nbRaffle = :nbRaffle WHERE id = :id")
    fun updateRaffleCount(id: String, nbRaffle: Int)

    suspend fun updateAllRaffleCounts(flashCodes: Map<String, @JvmSuppressWildcards Int>) {
        for ((ralsaViaId, nbRaffle) in flashCodes) {
            updateRaffleCount(ralsaViaId, nbRaffle)
        }
    }

    // LOTO
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveLotoRalsaVia(ralsaVia: RalsaViaLotoEntity)

    @Transaction
    @Query("SELECT * FROM flash_codes WHERE id = :ralsaViaId AND gameType = 'LOTO'")
    fun findLotoRalsaVia(ralsaViaId: String): Flow<RalsaViaLotoClassicWithGridsSubscriptionEntity>

    /**
     * LOTO rows map to the classic Loto relation, and getAllGamesRalsaViaNumber uses the size of
     * the first list as the LOTO count.
     */
    @Transaction
    @Query("SELECT * FROM flash_codes WHERE gameType = 'LOTO'")
    fun getLotoFlashCodes(): Flow<List<RalsaViaLotoClassicWithGridsSubscriptionEntity>>

    /**
     * GRAND_LOTO rows map to the special Loto relation, the same type SUPER_LOTO uses.
     */
    @Transaction
    @Query("SELECT * FROM flash_codes WHERE gameType = 'GRAND_LOTO'")
    fun getGrandLotoFlashCodes(): Flow<List<RalsaViaLotoSpecialWithGridsSubscriptionEntity>>

    /**
     * Filters on t_lotoClassic1_id rather than id. For example, resetRalsaViaByGame(GRAND_LOTO, x)
     * resets the rows whose t_lotoClassic1_id equals x.
     */
    @Query("UPDATE flash_codes SET failedToReloadGrids = 0, nbGrids = 0 WHERE t_lotoClassic1_id = :ralsaViaId")
    suspend fun resetLotoRalsaVia(ralsaViaId: String)

    /**
     * Each grid insert writes the whole list in one call, and saveRalsaViaWithGrids chooses among
     * them by the runtime type of the first grid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveLotoSpecialGrids(gridLotoSpecialEntityList: List<GridLotoSpecialEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveEuromillionsGrids(gridEumlEntityList: List<GridEumlEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAmigoGrids(gridAmigoEntityList: List<GridAmigoEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveEurodreamsGrids(gridEdmsEntityList: List<GridEdmsEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveKenoGrids(gridKenoEntityList: List<GridKenoEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveLotoClassicGrids(gridLotoClassicEntityList: List<GridLotoClassicEntity>)

    // SUPER LOTO
    @Transaction
    @Query("SELECT * FROM flash_codes WHERE id = :ralsaViaId AND gameType = 'SUPER_LOTO'")
    fun findSuperLotoRalsaVia(ralsaViaId: String): Flow<RalsaViaLotoSpecialWithGridsSubscriptionEntity>

    /**
     * Shares its relation type with findSuperLotoRalsaVia, and only the gameType filter differs.
     */
    @Transaction
    @Query("SELECT * FROM flash_codes WHERE id = :ralsaViaId AND gameType = 'GRAND_LOTO'")
    fun findGrandLotoRalsaVia(ralsaViaId: String): Flow<RalsaViaLotoSpecialWithGridsSubscriptionEntity>

    /**
     * The size of the first emitted list becomes the SUPER_LOTO count in
     * getAllGamesRalsaViaNumber. For example, three SUPER_LOTO rows give SUPER_LOTO to 3.
     */
    @Transaction
    @Query("SELECT * FROM flash_codes WHERE gameType = 'SUPER_LOTO'")
    fun getSuperLotoFlashCodes(): Flow<List<RalsaViaLotoSpecialWithGridsSubscriptionEntity>>

    // AMIGO
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAmigoRalsaVia(ralsaVia: RalsaViaAmigoEntity)

    @Transaction
    @Query("SELECT * FROM flash_codes WHERE id = :ralsaViaId AND gameType = 'AMIGO'")
    fun findAmigoRalsaVia(ralsaViaId: String): Flow<RalsaViaAmigoWithGridsSubscription>

    /**
     * Its first emission gives the AMIGO count, and an empty table gives 0.
     */
    @Transaction
    @Query("SELECT * FROM flash_codes WHERE gameType = 'AMIGO'")
    fun getAmigoFlashCodes(): Flow<List<RalsaViaAmigoWithGridsSubscription>>

    /**
     * Matches on t_amigo_id, so an id that only fills the id column resets nothing.
     */
    @Query("UPDATE flash_codes SET failedToReloadGrids = 0, nbGrids = 0 WHERE t_amigo_id = :ralsaViaId")
    suspend fun resetAmigoRalsaVia(ralsaViaId: String)

    // KENO
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveKenoRalsaVia(ralsaVia: RalsaViaKenoEntity)

    @Transaction
    @Query("SELECT * FROM flash_codes WHERE id = :ralsaViaId AND gameType = 'KENO'")
    fun findKenoRalsaVia(ralsaViaId: String): Flow<RalsaViaKenoWithGridsSubscription>

    /**
     * Its first emission gives the KENO count in getAllGamesRalsaViaNumber.
     */
    @Transaction
    @Query("SELECT * FROM flash_codes WHERE gameType = 'KENO'")
    fun getKenoFlashCodes(): Flow<List<RalsaViaKenoWithGridsSubscription>>

    /**
     * Matches on t_keno_id and clears the same two columns as the other reset queries.
     */
    @Query("UPDATE flash_codes SET failedToReloadGrids = 0, nbGrids = 0 WHERE t_keno_id = :ralsaViaId")
    suspend fun resetKenoRalsaVia(ralsaViaId: String)

    // EUROMILLIONS
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveEuromillionsRalsaVia(ralsaVia: RalsaViaEumlEntity)

    @Transaction
    @Query("SELECT * FROM flash_codes WHERE id = :ralsaViaId AND gameType = 'EUROMILLIONS'")
    fun findEuromillionsRalsaVia(ralsaViaId: String): Flow<RalsaViaEumlWithGridsSubscription>

    /**
     * Its first emission gives the EUROMILLIONS count in getAllGamesRalsaViaNumber.
     */
    @Transaction
    @Query("SELECT * FROM flash_codes WHERE gameType = 'EUROMILLIONS'")
    fun getEuromillionsFlashCodes(): Flow<List<RalsaViaEumlWithGridsSubscription>>

    /**
     * Matches on t_euml_id, and resetRalsaViaByGame sends only EUROMILLIONS ids here.
     */
    @Query("UPDATE flash_codes SET failedToReloadGrids = 0, nbGrids = 0 WHERE t_euml_id = :ralsaViaId")
    suspend fun resetEuromillionsRalsaVia(ralsaViaId: String)

    // EURODREAMS
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveEurodreamsRalsaVia(ralsaVia: RalsaViaEdmsEntity)

    @Transaction
    @Query("SELECT * FROM flash_codes WHERE id = :ralsaViaId AND gameType = 'EURODREAMS'")
    fun findEurodreamsRalsaVia(ralsaViaId: String): Flow<RalsaViaEdmsWithGridsSubscription>

    /**
     * Its first emission gives the EURODREAMS count in getAllGamesRalsaViaNumber.
     */
    @Transaction
    @Query("SELECT * FROM flash_codes WHERE gameType = 'EURODREAMS'")
    fun getEurodreamsFlashCodes(): Flow<List<RalsaViaEdmsWithGridsSubscription>>

    /**
     * Matches on t_edms_id, and resetRalsaViaByGame sends only EURODREAMS ids here.
     */
    @Query("UPDATE flash_codes SET failedToReloadGrids = 0, nbGrids = 0 WHERE t_edms_id = :ralsaViaId")
    suspend fun resetEurodreamsRalsaVia(ralsaViaId: String)
}
