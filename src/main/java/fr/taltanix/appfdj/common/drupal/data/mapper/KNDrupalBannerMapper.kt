/*
 * Converts a CMS slice into one of four banner proxies: a super-jackpot amount banner, a list of
 * recent winners, a game banner or a classic banner. The public toBannerProxy picks the kind from
 * the slice's flags and contents, then calls one private builder. The game and classic builders
 * share the same steps: they pick background media by the mobile flag, strip markers from texts
 * with cleanupMarkers, and attach a route that carries the slice's drupalName for tracking.
 * Builders return null when they have nothing to show, so the caller gets no banner.
 */
package fr.taltanix.appfdj.common.drupal.data.mapper

import fr.taltanix.appfdj.common.core.data.common.KNAppConfiguration
import fr.taltanix.appfdj.common.core.data.common.api.KNSlice
import fr.taltanix.appfdj.common.core.data.common.api.KNSliceFormatEnum
import fr.taltanix.appfdj.common.core.data.common.api.toStringOrEmpty
import fr.taltanix.appfdj.common.core.data.common.proxy.KNImageProxy
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.data.game.isInstantGame
import fr.taltanix.appfdj.common.core.data.game.isRTG
import fr.taltanix.appfdj.common.core.data.game.api.KNGame
import fr.taltanix.appfdj.common.core.data.game.api.KNMedia
import fr.taltanix.appfdj.common.core.data.game.mapper.KNGameMapperProtocol
import fr.taltanix.appfdj.common.core.store.game.KNGamesStoreProtocol
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.core.utils.KNDrupalHelperProtocol
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.drupal.data.api.KNWinners
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalActionProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalBannerTypeEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalFormatBannerTypeEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy.KNDrupalClassicBannerProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy.KNDrupalGameBannerProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy.KNDrupalObteVikBannerProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy.KNDrupalValoBannerProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalScheduledProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalObteVikAmountProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalValoItemProxy

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import kotlin.math.roundToLong

/**
 * Each collaborator is a Kodein lazy delegate, so it is resolved from the container on first use
 * and not at construction.
 */
class KNDrupalBannerMapper(override val di: DI) : KNDrupalBannerMapperProtocol, DIAware {
    private val drupalActionMapper: KNDrupalActionMapperProtocol by instance()
    private val drupalImageMapper: KNDrupalImageMapperProtocol by instance()
    private val drupalHelper: KNDrupalHelperProtocol by instance()
    private val drupalMentionMapper: KNDrupalMentionsMapperProtocol by instance()
    private val drupalTrackingMapper: KNDrupalTrackingMapperProtocol by instance()
    private val drupalCountDownMapper: KNDrupalCountDownMapperProtocol by instance()
    private val catalogWorker: KNCatalogWorkerProtocol by instance()
    private val gamesStore: KNGamesStoreProtocol by instance()
    private val dateHelper: KNDateHelperProtocol by instance()
    private val appConfiguration: KNAppConfiguration by di.instance()
    private val gameMapper: KNGameMapperProtocol by instance()
    private val gamesConfigWorker: KNGamesConfigWorkerProtocol by instance()

    /**
     * Builds a game banner. The route comes from the slice link when it gives a deeplink;
     * otherwise it is derived from the game itself.
     */
    private fun toGameBannerBannerProxy(slice: KNSlice, game: KNGame): KNDrupalItemProxy {
        val backgroundMedia: KNMedia?
        if (appConfiguration.mobile) {
            backgroundMedia = slice.backgroundMediaMobile
        } else {
            backgroundMedia = slice.backgroundMedia
        }
        val gameBingoImageProxy = gameMapper.toGameProxy(game)
        val gameType = gamesConfigWorker.getGameTypeByCodes(game.falconId, game.falconCategory)

        // The action proxy and the link deeplink both come from slice.link. The action is kept
        // even when the route later falls back to a game-derived deeplink.
        val actionProxy: KNDrupalActionProxy? = if (slice.link != null) {
            drupalActionMapper.toActionProxy(slice.link!!)
        } else null
        val deeplink: KNDeeplinkProxy? = if (slice.link != null) {
            drupalActionMapper.toDeeplinkProxy(slice.link!!)
        } else null

        // Fallback order: the slice link deeplink, then a bingo deeplink when bingoID is
        // non-empty, then a type-only deeplink for RTG games, then falcon codes and provider for
        // instant games. Any other game type with no link gets a null deeplink and so a null
        // route.
        val deeplinkToUse = deeplink ?: if (!game.bingoID.isNullOrEmpty()) {
            drupalActionMapper.toDeeplinkProxy(gameType, game.bingoID!!, game.bingoPlatform)
        } else {
            if (gameType.isRTG) {
                drupalActionMapper.toDeeplinkProxy(gameType)
            } else if (gameType.isInstantGame) {
                drupalActionMapper.toDeeplinkProxy(
                    gameType = gameType,
                    gameCode = game.falconId,
                    offerCode = game.falconCategory,
                    provider = game.provider
                )
            } else {
                null
            }
        }

        // QUICK_FLASH is kept only for game banners; the classic builder maps it to TEXT. Any
        // format not listed, including null, becomes TEXT.
        val formatType =
            when (slice.format) {
                KNSliceFormatEnum.BANNER_IMAGE -> KNDrupalFormatBannerTypeEnum.IMAGE
                KNSliceFormatEnum.QUICK_FLASH -> KNDrupalFormatBannerTypeEnum.QUICK_FLASH
                KNSliceFormatEnum.EVENT -> KNDrupalFormatBannerTypeEnum.EVENT
                else -> KNDrupalFormatBannerTypeEnum.TEXT
            }

        val title = drupalHelper.cleanupMarkers(slice.title)
        val label = drupalHelper.cleanupMarkers(slice.freeText)
        val backgroundColor = slice.backgroundColor
        val sliceId = slice.uid

        // The logo precedence is the slice logo, then game.logo, then game.gameLogo, and the first
        // non-null one is used.
        val imageProxy = drupalImageMapper.toImageProxy(
            background = backgroundMedia,
            game = slice.logo ?: game.logo ?: game.gameLogo
        )

        // Stays null when no deeplink was found. The tracking proxy is tagged with the slice's
        // drupalName so the navigation can be attributed to this slice.
        val routing =
            deeplinkToUse?.let {
                it.toDrupalRouting(drupalTrackingMapper.toDrupalActionWithSliceNameTrackingProxy(
                sliceName = slice.drupalName))
            }

        // Both countdown versions are built from the same slice countdown, and both are null when
        // the slice has none.
        val countdownV1Params = slice.countDown?.let(drupalCountDownMapper::toCountDownProxy)


        val countdownV2Params = slice.countDown?.let(drupalCountDownMapper::toCountDownProxyV2)

        return KNDrupalGameBannerProxy(
            title = title,
            description = label,
            gameType = gameType,
            uid = sliceId,
            game = gameBingoImageProxy,
            format = formatType,
            image = imageProxy,
            action = actionProxy,
            route = routing,
            countDown = countdownV1Params,
            countDownV2 = countdownV2Params,
            backgroundColor = backgroundColor
        )
    }

    /**
     * An entry is kept when it has at least one bound, and a missing bound becomes an empty
     * string. For example, start "A" with a null end gives startDate "A" and endDate "". The
     * result is null only when slice.scheduled is null, and it can be an empty list.
     */
    private fun toScheduledProxy(slice: KNSlice): List<KNDrupalScheduledProxy>? {
        return slice.scheduled?.filter {
            !it.start.isNullOrEmpty() || !it.end.isNullOrEmpty()
        }?.map { KNDrupalScheduledProxy(startDate = it.start.orEmpty(), endDate = it.end.orEmpty()) }
    }

    private fun toObteVikBannerProxy(slice: KNSlice): KNDrupalItemProxy? {

        // The amount comes from the catalog's illiko properties and not from the slice. When it is
        // null, no banner is built and toBannerProxy returns null rather than trying another kind.
        val amount = catalogWorker.get().illiko.properties.obteVikDefaultValue

        // The value is converted to Long and then to Float by dividing by 1.0f, so 5000000 becomes
        // 5000000.0. The exponent is taken from the slice's legal notices through the mention
        // mapper.
        return amount?.toLong()?.let {
            KNDrupalObteVikBannerProxy(
                uid = slice.uid,
                bannerType = KNDrupalBannerTypeEnum.SUPER_JACKPOT,
                description = drupalHelper.cleanupMarkers(slice.freeText),
                obteVik = KNDrupalObteVikAmountProxy(
                    amount = (it / 1.0f),
                    amountSuffix = "€",
                    exponent = drupalMentionMapper.extractExponentFromReference(legalNotices = slice.legalNotices)
                )
            )
        }
    }

    /**
     * Keeps only winners whose date, nickname, amount and game name are all non-empty, so the !!
     * calls below cannot fail on null.
     */
    private fun toValoBannerProxy(slice: KNSlice, winners: List<KNWinners>): KNDrupalItemProxy? {
        val items = winners
            .filter {
                !it.winningDate.isNullOrEmpty() &&
                !it.nickname.isNullOrEmpty() &&
                !it.amount.isNullOrEmpty() &&
                !it.gameName.isNullOrEmpty()
            }
            // most recent winners first
            .sortedByDescending { dateHelper.toDateTime(it.winningDate!!) }
            .mapNotNull {
                val pseudonyme = it.nickname!!

                // A parsable, strictly positive amount is multiplied by 100 and rounded to a
                // Long, so "12.5" becomes 1250. Text that does not parse, zero and negative
                // amounts all give null before toStringOrEmpty.
                val amountInt = it.amount!!
                    .toDoubleOrNull()
                    ?.takeIf { num -> num > 0 }
                    ?.let { num -> (num * 100).roundToLong() }
                    .toStringOrEmpty()

                val game = it.gameName!!
                // A parsed date such as 14:05 is formatted as "14h05". If the date does not parse,
                // date is null and the winner is dropped by mapNotNull.
                val date = dateHelper.toDateTime(it.winningDate)?.let { date ->
                    dateHelper.format(date, "HH'h'mm")
                }

                // The winner's gameID is used as the bingo ID key for the games store lookup.
                val landscapeImage = it.gameID?.let { id ->
                    gamesStore.getByBingoID(id)?.imageProxy
                } ?: KNImageProxy() // empty image when the game is not found in the store


                // Only the date can make this null, because the other fields were checked by the
                // filter.
                date?.let { KNDrupalValoItemProxy(pseudonyme, amountInt, game, it, landscapeImage) }
            }

        val proxy = KNDrupalValoBannerProxy(
            uid = slice.uid,
            bannerType = KNDrupalBannerTypeEnum.VALO,
            title = drupalHelper.cleanupMarkers(slice.title),
            items = items
        )

        // Returns null when no winner survives filtering and parsing, so an empty winners banner
        // is never returned.
        return if (proxy.items.isNotEmpty()) {
            proxy
        } else {
            null
        }
    }

    /**
     * The checks run in a fixed priority. ObteVik wins even when isValo is also true. Valo is
     * chosen only when winners is non-null; a null list falls through to the game or classic
     * builder. A null result from the ObteVik or Valo builder is returned as is and does not fall
     * through.
     */
    override fun toBannerProxy(slice: KNSlice, winners: List<KNWinners>?): KNDrupalItemProxy? {
        return when {
            slice.isObteVik == true -> toObteVikBannerProxy(slice)
            slice.isValo == true && winners != null -> toValoBannerProxy(slice, winners)
            slice.game != null -> toGameBannerBannerProxy(slice, slice.game!!)
            else -> toBannerProxy(slice)
        }
    }

    /**
     * Builds a classic banner. Unlike the game banner, its image has no logo, it has schedule
     * windows, and it has only the first countdown version.
     */
    private fun toBannerProxy(slice: KNSlice): KNDrupalClassicBannerProxy {

        val backgroundMedia: KNMedia?
        if (appConfiguration.mobile) {
            backgroundMedia = slice.backgroundMediaMobile
        } else {
            backgroundMedia = slice.backgroundMedia
        }

        val actionProxy: KNDrupalActionProxy? = if (slice.link != null) {
            drupalActionMapper.toActionProxy(slice.link!!)
        } else null

        // QUICK_FLASH is not listed here, so it maps to TEXT.
        val sliceFormat =
            when (slice.format) {
                KNSliceFormatEnum.BANNER_IMAGE -> KNDrupalFormatBannerTypeEnum.IMAGE
                KNSliceFormatEnum.EVENT -> KNDrupalFormatBannerTypeEnum.EVENT
                else -> KNDrupalFormatBannerTypeEnum.TEXT
            }

        val backgroundColor = slice.backgroundColor
        val sliceId = slice.uid

        val bannerType = KNDrupalBannerTypeEnum.CLASSIC
        val title = drupalHelper.cleanupMarkers(slice.title)
        val label = drupalHelper.cleanupMarkers(slice.freeText)

        // Only the background is passed, so the image proxy carries no game logo.
        val landscapeImage = drupalImageMapper.toImageProxy(background = backgroundMedia)

        // The tracked deeplink from the link is preferred. When the slice has no link, or the link
        // yields no deeplink, the route falls back to the action proxy's own route, which is also
        // null when there is no link.
        val routing =
            (
                    slice.link?.let { action ->
                        val deeplink = drupalActionMapper.toDeeplinkProxy(action)
                        deeplink?.let {
                            it.toDrupalRouting(drupalTrackingMapper.toDrupalActionWithSliceNameTrackingProxy(
                                sliceName = slice.drupalName))
                        }
                    }
                    )
                    ?: actionProxy?.route

        // Null when the slice has no schedule; otherwise only entries with at least one bound
        // remain.
        val scheduledProxy = toScheduledProxy(slice)

        // Only the first countdown version is built for classic banners; the second is produced
        // only by the game banner builder.
        val countdownParams = slice.countDown?.let(drupalCountDownMapper::toCountDownProxy)


        return KNDrupalClassicBannerProxy(
            uid = sliceId,
            bannerType = bannerType,
            format = sliceFormat,
            title = title,
            description = label,
            image = landscapeImage,
            action = actionProxy,
            route = routing,
            scheduled = scheduledProxy,
            countDown = countdownParams,
            backgroundColor = backgroundColor
        )
    }
}
