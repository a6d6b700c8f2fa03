package app.game.model

import java.time.OffsetDateTime

/**
 * Bet
 */
sealed class Bet2 private constructor(
    open val id: Long,

    /**
     * Mise du pari.
     */
    open val stake: Long,

    /**
     * Gain du pari.
     */
    open val profit: Long,
    open val stakeObteVik: Long?,
    open val profitObteVik: Long?,

    /**
     * Date de validation du pari.
     */
    open val validationDate: OffsetDateTime,

    /**
     * Code ECO du jeu associé au pari.
     */
    open val ecoCode: String,

    /**
     * Code EXS du jeu associé au pari.
     */
    open val exsCode: String,

    /**
     * Code de la devise de la transaction.
     */
    open val currency: String,

    /**
     * Nom du provider de jeu de cas.
     */
    open val provider: String,

    open val isPerben: Boolean,

    open val falconName: String,

    /**
     * Code du provider de jeu de cas.
     */
    private val masterGameCode: String,

    /**
     * Statut du pari dans le Falcon.
     */
    open val falconStatus: String,

    /**
     * Statut du pari dans le moteur de jeu.
     */
    open val engineStatus: String,

    /**
     * Titre du jeu.
     */
    open val title: String,
    /**
     * Logo secondaire du jeu.
     */
    private val logoUrl: String,
    private val gameLogoUrl: String,

    private val imageUrl: String,
    open val thumbnailUrl: String,

    private val gamification: Boolean,
    open val collection: Boolean,
    private val exclusWeb: Boolean,
    open val isBonusGame: Boolean,
    open val obteVik: JackpotGamePlayer?,
    open val stakeMin: Long?,
    open val stakeMinLabel: String,
    open val obteVikStatus: String?,
    open val hasResult: Boolean,
    open val isPointOfSale: Boolean
) {
    /**
     * The base constructor is private, so only the classes nested in Bet2 can extend it, and a
     * when over Bet2 needs just Classic and Gamified. Every field is passed up to Bet2, but the
     * data class methods (equals, hashCode, copy, toString) use only the parameters declared here.
     * That includes the private masterGameCode and gamification. logoUrl, gameLogoUrl, imageUrl
     * and exclusWeb are private in Bet2 and public here, so code holding only a Bet2 cannot read
     * them without casting to a variant.
     */
    data class Classic(
        override val id: Long,
        override val stake: Long,
        override val profit: Long,
        override val stakeObteVik: Long?,
        override val profitObteVik: Long?,
        override val validationDate: OffsetDateTime,
        override val ecoCode: String,
        override val exsCode: String,
        override val currency: String,
        override val provider: String,
        override val isPerben: Boolean,
        override val title: String,
        val logoUrl: String,
        val gameLogoUrl: String,
        override val falconName: String,
        private val masterGameCode: String,
        override val falconStatus: String,
        override val engineStatus: String,
        val imageUrl: String,
        override val thumbnailUrl: String,
        private val gamification: Boolean,
        override val collection: Boolean,
        val exclusWeb: Boolean,
        override val isBonusGame: Boolean,
        override val obteVik: JackpotGamePlayer?,
        override val stakeMinLabel: String,
        override val stakeMin: Long?,
        override val obteVikStatus: String?,
        override val hasResult: Boolean,
        override val isPointOfSale: Boolean
    ) : Bet2(
        id = id,
        stake = stake,
        profit = profit,
        stakeObteVik = stakeObteVik,
        profitObteVik = profitObteVik,
        validationDate = validationDate,
        ecoCode = ecoCode,
        exsCode = exsCode,
        currency = currency,
        provider = provider,
        isPerben = isPerben,
        falconName = falconName,
        masterGameCode = masterGameCode,
        falconStatus = falconStatus,
        engineStatus = engineStatus,
        title = title,
        logoUrl = logoUrl,
        gameLogoUrl = gameLogoUrl,
        imageUrl = imageUrl,
        thumbnailUrl = thumbnailUrl,
        gamification = gamification,
        collection = collection,
        exclusWeb = exclusWeb,
        isBonusGame = isBonusGame,
        obteVik = obteVik,
        stakeMinLabel = stakeMinLabel,
        stakeMin = stakeMin,
        obteVikStatus = obteVikStatus,
        hasResult = hasResult,
        isPointOfSale = isPointOfSale
    )

    /**
     * Parameters are in a different order from Classic: profitObteVik comes before
     * stakeObteVik, falconStatus before falconName, and stakeMin before stakeMinLabel. The
     * first two pairs share a type, so a positional call copied from Classic compiles and silently
     * swaps the values. Build both variants with named arguments. itemsCollection exists only on
     * this variant, and it is part of equals, hashCode and copy.
     */
    data class Gamified(
        override val id: Long,
        override val stake: Long,
        override val profit: Long,
        override val profitObteVik: Long?,
        override val stakeObteVik: Long?,
        override val validationDate: OffsetDateTime,
        override val ecoCode: String,
        override val exsCode: String,
        override val currency: String,
        override val provider: String,
        override val isPerben: Boolean,
        override val title: String,
        val logoUrl: String,
        val gameLogoUrl: String,
        override val falconStatus: String,
        override val falconName: String,
        private val masterGameCode: String,
        override val engineStatus: String,
        val imageUrl: String,
        override val thumbnailUrl: String,
        private val gamification: Boolean,
        override val collection: Boolean,
        val exclusWeb: Boolean,
        override val isBonusGame: Boolean,
        override val obteVik: JackpotGamePlayer?,
        override val stakeMin: Long?,
        override val stakeMinLabel: String,
        override val obteVikStatus: String?,
        override val hasResult: Boolean,
        override val isPointOfSale: Boolean,
        val itemsCollection: ItemsCollection?
    ) : Bet2(
        id = id,
        stake = stake,
        profit = profit,
        stakeObteVik = stakeObteVik,
        profitObteVik = profitObteVik,
        validationDate = validationDate,
        ecoCode = ecoCode,
        exsCode = exsCode,
        currency = currency,
        provider = provider,
        isPerben = isPerben,
        falconName = falconName,
        masterGameCode = masterGameCode,
        falconStatus = falconStatus,
        engineStatus = engineStatus,
        title = title,
        logoUrl = logoUrl,
        gameLogoUrl = gameLogoUrl,
        imageUrl = imageUrl,
        thumbnailUrl = thumbnailUrl,
        gamification = gamification,
        collection = collection,
        exclusWeb = exclusWeb,
        isBonusGame = isBonusGame,
        obteVik = obteVik,
        stakeMinLabel = stakeMinLabel,
        stakeMin = stakeMin,
        obteVikStatus = obteVikStatus,
        hasResult = hasResult,
        isPointOfSale = isPointOfSale
    ) {
        // Collection progress for a gamified bet, as three counts and an icon URL. Nothing here
        // checks how the three counts relate to each other, so callers should not assume one is
        // derived from the others.
        data class ItemsCollection(
            val nbItemCollected: Int,
            val nbItemCollectedMax: Int,
            val nbRemainingItemCollected: Int,
            val iconItemCollectedUrl: String
        )
    }

}
