package app.catalog.mapper

import app.betting.model.Api
import app.betting.model.BetApi
import app.betting.model.BingoApi
import app.betting.model.ZalveLia
import app.betting.model.DrawInfoApi
import app.betting.model.DrawOffer
import app.betting.model.GameApiEndpoints
import app.betting.model.IllikoApi
import app.betting.model.SessionConfig
import fr.taltanix.appfdj.common.core.data.catalog.api.KNBetIllikoSessionServices
import fr.taltanix.appfdj.common.core.data.catalog.api.KNBetServices
import fr.taltanix.appfdj.common.core.data.catalog.api.KNBingoServices
import fr.taltanix.appfdj.common.core.data.catalog.api.KNZalveLiaServicesRemote
import fr.taltanix.appfdj.common.core.data.catalog.api.KNDrawInfoServicesRemote
import fr.taltanix.appfdj.common.core.data.catalog.api.KNDrawOfferServicesRemote
import fr.taltanix.appfdj.common.core.data.catalog.api.KNGameServices
import fr.taltanix.appfdj.common.core.data.catalog.api.KNIllikoServices
import fr.taltanix.appfdj.common.core.data.catalog.api.KNServices

/**
 * Copies Api into KNServices one field at a time. Nested groups go through the private helpers
 * below.
 */
class ServicesMapper {
    /**
     * A field added to BetApi is not carried over unless it is added here.
     */
    private fun toBetServices(bet: BetApi): KNBetServices {
        return KNBetServices(
            config = bet.config,
            flash = bet.flash,
            bet = bet.bet,
            betEsa = bet.betEsa,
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

    private fun toBetIllikoSessionServices(session: SessionConfig): KNBetIllikoSessionServices {
        return KNBetIllikoSessionServices(
            authorizeSession = session.authorizeSession,
            sessionState = session.sessionState,
            sessionStart = session.sessionStart,
            presto = session.presto
        )
    }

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
     * first, second and third are matched by name to the same slots. Keep them that way rather
     * than reordering.
     */
    private fun toZalveLiaServices(zalveLia: ZalveLia): KNZalveLiaServicesRemote {
        return KNZalveLiaServicesRemote(
            first = zalveLia.first,
            second = zalveLia.second,
            third = zalveLia.third
        )
    }

    private fun toDrawInfoServices(drawInfo: DrawInfoApi): KNDrawInfoServicesRemote {
        return KNDrawInfoServicesRemote(
            announce = drawInfo.announce,
            drawResultListByDates = drawInfo.drawResultListByDates,
            nextDraws = drawInfo.nextDraws
        )
    }

    /**
     * As with velsaza, each of the three slots maps to the slot of the same name.
     */
    private fun toDrawOfferServices(drawOffer: DrawOffer): KNDrawOfferServicesRemote {
        return KNDrawOfferServicesRemote(
            first = drawOffer.first,
            second = drawOffer.second,
            third = drawOffer.third
        )
    }

    private fun toGameServices(gameApi: GameApiEndpoints): KNGameServices {
        return KNGameServices(
            bingoIDPreview = gameApi.bingoIDPreview,
            details = gameApi.details,
            detailsByFalconCategory = gameApi.detailsByFalconCategory
        )
    }

    private fun toIllikoServices(illiko: IllikoApi): KNIllikoServices {
       // KNIllikoServices.jackpot is filled from obteVik2023. obteVik keeps its own
       // name.
       return illiko.run {
            KNIllikoServices(
                play = play,
                obteVik = obteVik,
                jackpot = obteVik2023,
                lobbyGrattage = lobbyGrattage,
                lobbyExcluWeb = lobbyExcluWeb,
                gamificationIF = gamificationIF
            )
        }
    }

    fun toServices(services: Api): KNServices {
        // account is unwrapped through .value. Several target names differ from their source:
        // mrcdReceiptPath becomes mrcdReceiptService, and datamatrixPath becomes
        // datamatrixService.
        return KNServices(
            account = services.account.value,
            home = services.home,
            catalog = services.catalog,
            drawInfoServices = toDrawInfoServices(services.drawInfo),
            zalveLiaServices = toZalveLiaServices(services.zalveLia),
            drawOfferServices = toDrawOfferServices(services.drawOffer),
            mrcdReceiptService = services.mrcdReceiptPath,
            gameServices = toGameServices(services.game),
            betServices = toBetServices(services.bet),
            sessionServices = toBetIllikoSessionServices(services.session),
            bingoServices = toBingoServices(services.bingo),
            illikoServices = toIllikoServices(services.illiko),
            datamatrixService = services.datamatrixPath,
            pathGeolocalisation = services.pathGeolocalisation,
            voucherChecker = services.voucherChecker,
            zentaTix = services.zentaTix
        )
    }
}
