/*
 * Maps a remote JSON games-configuration payload onto one typed entry per game, keyed by the names
 * in each @JsonProperty, with Illiko, BigSpin and the wheel game using their own config types.
 * Gamification is a list of bet configs, and the two mission fields are plain string lists. Every
 * property has a default, so a missing entry yields an empty config or list instead of null.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keep stops the shrinker from removing or renaming this class, which reflection-based JSON
 * binding needs; the "maf" key is ignored rather than bound.
 */
@Keep
@JsonIgnoreProperties("maf")
data class GamesConfigRemote(
    @JsonProperty("loto") val loto: GameConfigRemote = GameConfigRemote(),
    @JsonProperty("super_loto") val superloto: GameConfigRemote = GameConfigRemote(),
    @JsonProperty("grand_loto") val grandloto: GameConfigRemote = GameConfigRemote(),
    @JsonProperty("euromillions") val euromillions: GameConfigRemote = GameConfigRemote(),
    @JsonProperty("my_million") val mymillion: GameConfigRemote = GameConfigRemote(),
    @JsonProperty("eurodreams") val eurodreams: GameConfigRemote = GameConfigRemote(),
    @JsonProperty("keno") val keno: GameConfigRemote = GameConfigRemote(),
    @JsonProperty("amigo") val amigo: GameConfigRemote = GameConfigRemote(),
    @JsonProperty("crescendo") val crescendo: GameConfigRemote = GameConfigRemote(),
    @JsonProperty("illiko") val illiko: GameIllikoConfigRemote = GameIllikoConfigRemote(),
    @JsonProperty("bingo") val bingo: GameConfigRemote = GameConfigRemote(),
    @JsonProperty("bigSpin") val bigSpin: BigSpinGameConfigRemote = BigSpinGameConfigRemote(),
    @JsonProperty("roueDeLaChance") val rdlc: RDLCConfigRemote = RDLCConfigRemote(),
    @JsonProperty("gamification") val gamification: List<BetGamificationGameConfigRemote> = listOf(),
    val missionPatrimoine: List<String> = listOf(),
    val missionNature: List<String> = listOf(),
)
