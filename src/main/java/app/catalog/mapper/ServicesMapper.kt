/*
 * Builds the KNServices endpoint model from an Api. toServices is the entry point. It copies plain
 * values directly and hands each nested group (draw info, zalveLia, draw offer, game, bet, illiko
 * session, bingo, illiko) to its own private helper. No value is transformed; only names and
 * nesting change.
 */
package app.catalog.mapper

import app.betting.model.Api
import app.betting.model.BetApi
import app.betting.model.BingoApi
import app.betting.model.ZalveLia
import app.betting.model.DrawInfoApi
import app.betting.model.DrawOffer
import app.betting.model.GameApi
import app.betting.model.IllikoApi
import app.betting.model.BetIllikoSessionApi
import fr.taltanix.appfdj.common.core.data.catalog.api.KNBetIllikoSessionServices
import fr.taltanix.appfdj.common.core.data.catalog.api.KNBetServices
import fr.taltanix.appfdj.common.core.data.catalog.api.KNBingoServices
import fr.taltanix.appfdj.common.core.data.catalog.api.KNZalveLiaServicesRemote
import fr.taltanix.appfdj.common.core.data.catalog.api.KNDrawInfoServicesRemote
import fr.taltanix.appfdj.common.core.data.catalog.api.KNDrawOfferServicesRemote
import fr.taltanix.appfdj.common.core.data.catalog.api.KNGameServices
import fr.taltanix.appfdj.common.core.data.catalog.api.KNIllikoServices
import fr.taltanix.appfdj.common.core.data.catalog.api.KNServices

class ServicesMapper {
    /**
     * Copies fourteen bet endpoints. betEsa becomes betESA; every other field keeps its name.
     */
    private fun toBetServices(bet: BetApi): KNBetServices {
        return KNBetServices(
            config = bet.config,
            flash = bet.flash,
            bet = bet.bet,
            betESA = bet.betEsa,
            betSubscription = bet.betSubscription,
            lastbet = bet.lastbet,
            details = bet.details,
            multichancesConfig = bet.multichancesConfig,
            multichancesDetails = bet.multichancesDetails,
            history = bet.history,
            jalvaRelHistory = bet.jalvaRelHistory,
            jalvaRelDetails = bet.jalvaRelDetails,
            confirm = bet.confirm,
            jalvaRelDelete = bet.jalvaRelDelete
        )
    }

    /**
     * Fed from services.session, and its result lands in betIllikoSession. Its four fields keep
     * their names.
     */
    private fun toBetIllikoSessionServices(session: BetIllikoSessionApi): KNBetIllikoSessionServices {
        return KNBetIllikoSessionServices(
            authorizeSession = session.authorizeSession,
            sessionState = session.sessionState,
            sessionStart = session.sessionStart,
            presto = session.presto
        )
    }

    /**
     * Copies seven bingo endpoints under the same names.
     */
    private fun toBingoServices(bingo: BingoApi): KNBingoServices {
        return KNBingoServices(
            playRoom = bingo.playRoom,
            replayDraw = bingo.replayDraw,
            details = bingo.details,
            config = bingo.config,
            lobby = bingo.lobby,
            roomDetails = bingo.roomDetails,
            winners = bingo.winners
        )
    }

    /**
     * first, second and third fill list, detail and delete in that order. Keep them that way rather
     * than reordering.
     */
    private fun toZalveLiaServices(zalveLia: ZalveLia): KNZalveLiaServicesRemote {
        return KNZalveLiaServicesRemote(
            list = zalveLia.first,
            detail = zalveLia.second,
            delete = zalveLia.third
        )
    }

    /**
     * Copies three draw info endpoints under the same names.
     */
    private fun toDrawInfoServices(drawInfo: DrawInfoApi): KNDrawInfoServicesRemote {
        return KNDrawInfoServicesRemote(
            announce = drawInfo.announce,
            drawResultListByDates = drawInfo.drawResultListByDates,
            nextDraws = drawInfo.nextDraws
        )
    }

    /**
     * As with zalveLia, first, second and third fill games, packtypes and packtypeById in order.
     */
    private fun toDrawOfferServices(drawOffer: DrawOffer): KNDrawOfferServicesRemote {
        return KNDrawOfferServicesRemote(
            games = drawOffer.first,
            packtypes = drawOffer.second,
            packtypeById = drawOffer.third
        )
    }

    /**
     * Copies three game endpoints under the same names.
     */
    private fun toGameServices(gameApi: GameApi): KNGameServices {
        return KNGameServices(
            bingoIDPreview = gameApi.bingoIDPreview,
            details = gameApi.details,
            detailsByFalconCategory = gameApi.detailsByFalconCategory
        )
    }

    private fun toIllikoServices(illiko: IllikoApi): KNIllikoServices {
       // obteVik and obteVik2023 each keep their own name.
       return illiko.run {
            // Inside run, bare names such as play and lobbyGrattage read illiko's properties.
            KNIllikoServices(
                play = play,
                obteVik = obteVik,
                obteVik2023 = obteVik2023,
                lobbyGrattage = lobbyGrattage,
                lobbyExcluWeb = lobbyExcluWeb,
                gamificationIF = gamificationIF
            )
        }
    }

    /**
     * pathGeolocalisation becomes geolocalisation, and services.session fills betIllikoSession.
     * home, catalog, voucherChecker and zentaTix are copied unchanged.
     */
    fun toServices(services: Api): KNServices {
        // account gives its jwtToken. Several target names differ from their source:
        // mrcdReceiptPath becomes mrcd, and datamatrixPath becomes
        // datamatrix.
        return KNServices(
            jwtToken = services.account.jwtToken,
            home = services.home,
            catalog = services.catalog,
            drawInfo = toDrawInfoServices(services.drawInfo),
            zalveLia = toZalveLiaServices(services.zalveLia),
            drawOffer = toDrawOfferServices(services.drawOffer),
            mrcd = services.mrcdReceiptPath,
            game = toGameServices(services.game),
            bet = toBetServices(services.bet),
            betIllikoSession = toBetIllikoSessionServices(services.session),
            bingo = toBingoServices(services.bingo),
            illiko = toIllikoServices(services.illiko),
            datamatrix = services.datamatrixPath,
            geolocalisation = services.pathGeolocalisation,
            voucherChecker = services.voucherChecker,
            zentaTix = services.zentaTix
        )
    }
}
