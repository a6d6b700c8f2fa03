package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * KNGamesConfigProxy
 *
 * Représente la configuration de tous les jeux.
 *
 * @property api: Récupère la configuration de l'API
 * @property loto: Récupère la configuration du jeu Loto
 * @property superLoto: Récupère la configuration du jeu super Loto
 * @property grandLoto: Récupère la configuration du jeu grand Loto
 * @property euromillions: Récupère la configuration du jeu euromillions
 * @property eurodreams: Récupère la configuration du jeu eurodreams
 * @property crescendo: Récupère la configuration du jeu crescendo
 * @property myMillion: Récupère la configuration du jeu myMillion
 * @property keno: Récupère la configuration du jeu keno
 * @property amigo: Récupère la configuration du jeu amigo
 * @property illiko: Récupère la configuration du jeu illiko
 * @property bingo: Récupère la configuration du jeu bingo
 */
data class KNGamesConfigProxy(
    val api: KNGamesApiConfigProxy = KNGamesApiConfigProxy(),
    val loto: KNRTGGameConfigProxy = KNRTGGameConfigProxy(),
    val superLoto: KNRTGGameConfigProxy = KNRTGGameConfigProxy(),
    val grandLoto: KNRTGGameConfigProxy = KNRTGGameConfigProxy(),
    val euromillions: KNRTGGameConfigProxy = KNRTGGameConfigProxy(),
    val eurodreams: KNRTGGameConfigProxy = KNRTGGameConfigProxy(),
    val crescendo: KNRTGGameConfigProxy = KNRTGGameConfigProxy(),
    val myMillion: KNRTGGameConfigProxy = KNRTGGameConfigProxy(),
    val keno: KNRTGGameConfigProxy = KNRTGGameConfigProxy(),
    val amigo: KNRTGGameConfigProxy = KNRTGGameConfigProxy(),
    val illiko: KNIllikoGameConfigProxy = KNIllikoGameConfigProxy(),
    val bingo: KNBingoGameConfigProxy = KNBingoGameConfigProxy(),
    // Mission Patrimoine Part
    val missionPatrimoine: List<String> = emptyList(),
    // Mission Nature Part
    val missionNature: List<String> = emptyList()
)
