/*
 * Translates between the game identifiers the app sees (game id, numeric eid, game/offer code
 * pairs) and KNGameTypeEnum, and builds Bingo and Illiko launch URIs from URI templates. Every
 * method reads the current catalog through catalogWorker.get() on each call and keeps no state of
 * its own. So results follow whatever catalog is loaded at that moment. Only playIlliko also uses
 * gamesStore, to look up a concrete game before it chooses between its two callbacks.
 */
package fr.taltanix.appfdj.common.core.worker.game

import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNRTGGameConfigProxy
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.core.store.game.KNGamesStoreProtocol
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNGamesConfigWorker(override val di: DI) : KNGamesConfigWorkerProtocol, DIAware {
    private val catalogWorker: KNCatalogWorkerProtocol by instance()
    private val gamesStore: KNGamesStoreProtocol by instance()

    /**
     * The branches are catalog values, not constants, so they are tested top to bottom and the
     * first equal id wins. An id that two games share resolves to the earlier one, and an id
     * matching none gives UNKNOWN.
     */
    override fun getGameTypeByGameId(gameId: String): KNGameTypeEnum {
        val games = catalogWorker.get().games

        return when (gameId) {
            games.loto.properties.gameId -> {
                KNGameTypeEnum.LOTO
            }
            games.superLoto.properties.gameId -> {
                KNGameTypeEnum.SUPER_LOTO
            }
            games.grandLoto.properties.gameId -> {
                KNGameTypeEnum.LOTO_NOEL
            }
            games.euromillions.properties.gameId -> {
                KNGameTypeEnum.EUROMILLIONS
            }
            games.eurodreams.properties.gameId -> {
                KNGameTypeEnum.EURODREAMS
            }
            games.myMillion.properties.gameId -> {
                KNGameTypeEnum.MY_MILLION
            }
            games.keno.properties.gameId -> {
                KNGameTypeEnum.KENO
            }
            games.amigo.properties.gameId -> {
                KNGameTypeEnum.AMIGO
            }
            games.illiko.properties.gameId -> {
                KNGameTypeEnum.ILLIKO
            }
            games.bingo.properties.gameId -> {
                KNGameTypeEnum.BINGO
            }
            games.crescendo.properties.gameId -> {
                KNGameTypeEnum.CRESCENDO
            }
            else -> {
                KNGameTypeEnum.UNKNOWN
            }
        }
    }

    /**
     * Each gameEid property is tested with `in`, so a game can own several eids. Only the eight
     * RTG-style games are checked here, so an Illiko, Bingo or Crescendo eid falls through to
     * UNKNOWN.
     */
    override fun getGameTypeByGameEid(gameEid: Int): KNGameTypeEnum {
        val games = catalogWorker.get().games

        return when (gameEid) {
            in games.loto.properties.gameEid -> {
                KNGameTypeEnum.LOTO
            }
            in games.superLoto.properties.gameEid -> {
                KNGameTypeEnum.SUPER_LOTO
            }
            in games.grandLoto.properties.gameEid -> {
                KNGameTypeEnum.LOTO_NOEL
            }
            in games.euromillions.properties.gameEid -> {
                KNGameTypeEnum.EUROMILLIONS
            }
            in games.eurodreams.properties.gameEid -> {
                KNGameTypeEnum.EURODREAMS
            }
            in games.myMillion.properties.gameEid -> {
                KNGameTypeEnum.MY_MILLION
            }
            in games.keno.properties.gameEid -> {
                KNGameTypeEnum.KENO
            }
            in games.amigo.properties.gameEid-> {
                KNGameTypeEnum.AMIGO
            }
            else -> {
                KNGameTypeEnum.UNKNOWN
            }
        }
    }

    /**
     * String.replace swaps every occurrence of the literal placeholders; the backslash keeps
     * `${...}` from being read as Kotlin interpolation. A null platform becomes an empty string,
     * so its placeholder is removed rather than left in the URI.
     */
    override fun getBingoRoomLauncherUri(gameId: String, platform: String?): String {
        val api = catalogWorker.get().bingo.api
        val uri = api.roomLauncher
        return uri
                .replace("\${game_id}", gameId)
                .replace("\${platform}", platform.orEmpty())
    }

    override fun getBingoReplayDrawUri(gameId: String, wagerId: String, platform: String?): String {
        val api = catalogWorker.get().bingo.api
        val uri = api.replayDraw
        return uri
                .replace("\${game_id}", gameId)
                .replace("\${wager_id}", wagerId)
                .replace("\${platform}", platform.orEmpty())
    }

    /**
     * Order matters because the first matching branch wins. Most games need both codes to match.
     * Keno also accepts KENO3 as its game code. Illiko and Bingo are matched on offer code alone
     * and ignore gameCode, so a pair matching none of the games above with Illiko's or Bingo's
     * offer code resolves to those types.
     */
    override fun getGameTypeByCodes(gameCode: String, offerCode: String): KNGameTypeEnum {
        val games = catalogWorker.get().games

        return if (games.loto.properties.gameCode == gameCode && games.loto.properties.offerCode == offerCode) {
            KNGameTypeEnum.LOTO
        } else if (games.superLoto.properties.gameCode == gameCode && games.superLoto.properties.offerCode == offerCode) {
            KNGameTypeEnum.SUPER_LOTO
        } else if (games.grandLoto.properties.gameCode == gameCode && games.grandLoto.properties.offerCode == offerCode) {
            KNGameTypeEnum.LOTO_NOEL
        } else if (games.euromillions.properties.gameCode == gameCode && games.euromillions.properties.offerCode == offerCode) {
            KNGameTypeEnum.EUROMILLIONS
        } else if (games.eurodreams.properties.gameCode == gameCode && games.eurodreams.properties.offerCode == offerCode) {
            KNGameTypeEnum.EURODREAMS
        } else if (games.crescendo.properties.gameCode == gameCode && games.crescendo.properties.offerCode == offerCode) {
            KNGameTypeEnum.CRESCENDO
        } else if (games.myMillion.properties.gameCode == gameCode && games.myMillion.properties.offerCode == offerCode) {
            KNGameTypeEnum.MY_MILLION
        } else if ((games.keno.properties.gameCode == gameCode  || KENO3 == gameCode ) && games.keno.properties.offerCode == offerCode) {
            KNGameTypeEnum.KENO
        } else if (games.amigo.properties.gameCode == gameCode && games.amigo.properties.offerCode == offerCode) {
            KNGameTypeEnum.AMIGO
        } else if (offerCode in games.illiko.properties.offerCode) {
            KNGameTypeEnum.ILLIKO
        } else if (games.bingo.properties.offerCode == offerCode) {
            KNGameTypeEnum.BINGO
        } else {
            KNGameTypeEnum.UNKNOWN
        }
    }

    /**
     * Maps a type back to its catalog id. CRESCENDO, UNKNOWN and any type not listed fall to the
     * else branch and get an empty string rather than an exception.
     */
    override fun getGameIdByGameType(gameType: KNGameTypeEnum): String {
        val games = catalogWorker.get().games

        return when (gameType) {
            KNGameTypeEnum.LOTO -> {
                games.loto.properties.gameId
            }
            KNGameTypeEnum.SUPER_LOTO -> {
                games.superLoto.properties.gameId
            }
            KNGameTypeEnum.LOTO_NOEL -> {
                games.grandLoto.properties.gameId
            }
            KNGameTypeEnum.EUROMILLIONS -> {
                games.euromillions.properties.gameId
            }
            KNGameTypeEnum.EURODREAMS -> {
                games.eurodreams.properties.gameId
            }
            KNGameTypeEnum.MY_MILLION -> {
                games.myMillion.properties.gameId
            }
            KNGameTypeEnum.KENO -> {
                games.keno.properties.gameId
            }
            KNGameTypeEnum.AMIGO -> {
                games.amigo.properties.gameId
            }
            KNGameTypeEnum.ILLIKO -> {
                games.illiko.properties.gameId
            }
            KNGameTypeEnum.BINGO -> {
                games.bingo.properties.gameId
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Appends with `&`, so the result is well formed only if the launcher template already carries
     * a query string.
     */
    override fun getIllikoCollectionUri(gameCode: String, offerCode: String, provider: String): String = "${getIllikoLauncherUri(gameCode, offerCode, provider)}&mode=collection"

    /**
     * Placeholders are replaced in the order offer code, game code, provider. Every occurrence of
     * each is replaced.
     */
    override fun getIllikoLauncherUri(gameCode: String, offerCode: String, provider: String): String {
        val api = catalogWorker.get().illiko.api
        val uri = api.launcher
        return uri
                .replace("\${offer_code}", offerCode)
                .replace("\${game_code}", gameCode)
                .replace("\${provider}", provider)
    }

    override fun isMotors(offerCode: String): Boolean {
        return offerCode == MOTORS
    }

    /**
     * A game counts as Presto either by the PRESTO offer code directly, or when it has the MOTORS
     * offer code and is flagged phygital. A non-phygital MOTORS game does not count.
     */
    override fun isPresto(game: KNGameProxy): Boolean {
        return game.offerCode == PRESTO || (isMotors(game.offerCode) && game.isPhygital)
    }

    /**
     * The else branch returns a newly built default KNRTGGameConfigProxy instead of null, so
     * callers always get an object. Illiko, Bingo, Crescendo and UNKNOWN all land there.
     */
    override fun getRTGGameConfig(gameType: KNGameTypeEnum): KNRTGGameConfigProxy {
        val games = catalogWorker.get().games

        return when (gameType) {
            KNGameTypeEnum.LOTO -> games.loto
            KNGameTypeEnum.SUPER_LOTO -> games.superLoto
            KNGameTypeEnum.LOTO_NOEL -> games.grandLoto
            KNGameTypeEnum.EUROMILLIONS -> games.euromillions
            KNGameTypeEnum.EURODREAMS -> games.eurodreams
            KNGameTypeEnum.MY_MILLION -> games.myMillion
            KNGameTypeEnum.KENO -> games.keno
            KNGameTypeEnum.AMIGO -> games.amigo
            else -> {
                KNRTGGameConfigProxy()
            }
        }
    }

    /**
     * Compares only against the game code in the Illiko rdlcConfig; the offer code plays no part.
     */
    override fun isRDC(gameCode: String): Boolean {
        val rdlcGameCode = catalogWorker.get().games.illiko.rdlcConfig.gameCode
        return rdlcGameCode == gameCode
    }

    /**
     * Looks up the stored game by the deeplink's game code and offer code. If no game is found, or
     * the game is not Presto, `play` runs. Only a found Presto game routes to `scan`. Exactly one
     * callback is invoked per call.
     */
    override fun playIlliko(deeplink: KNDeeplinkProxy.KNPlayIllikoProxy, play: (KNDeeplinkProxy.KNPlayIllikoProxy) -> Unit, scan: (KNDeeplinkProxy.KNPlayIllikoProxy) -> Unit) {
        val offerCode = deeplink.offerCode
        val game = deeplink.gameCode.let { gamesStore.get(it, offerCode) }
        return if (game != null && isPresto(game)) scan(deeplink) else play(deeplink)
    }

    /**
     * Raw codes compared against incoming game and offer codes; they are not taken from the
     * catalog.
     */
    companion object {
        // Additional game code also recognised as Keno
        private const val KENO3 = "KE3"
        private const val MOTORS = "MTR"
        private const val PRESTO = "PRS"
    }
}
