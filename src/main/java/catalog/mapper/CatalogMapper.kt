/*
 * Converts the parsed remote catalog into the catalog model in a single pass. toCatalog copies the
 * top-level blocks and hands the nested ones to private builders for device ids, game properties,
 * webview addresses, service templates and game configuration. The optional fdj-and-me block is
 * replaced once by a default instance, and that one instance is shared by the general properties,
 * the webview addresses and the account templates. Optional blocks such as the deprecated version
 * and the version check stay null, while the two optional durations become 0. The mapper keeps no
 * state between calls.
 */
package catalog.mapper

import app.betting.model.AccountApi
import app.betting.model.AccountSpaceConfig
import app.betting.model.Api
import app.betting.model.AwsConfig
import app.betting.model.BavApi
import app.betting.model.BetApi
import app.betting.model.BetGamificationGameConfig
import app.betting.model.BetIllikoSessionApi
import app.betting.model.BigSpinConfig
import app.betting.model.BingoApi
import app.betting.model.Catalog
import app.betting.model.CheckVersion
import app.betting.model.Collector
import app.betting.model.ConfigWrapper
import app.betting.model.DeprecatedVersion
import app.betting.model.DeviceIdsConfig
import app.betting.model.DeviceIdsConfigWrapper
import app.betting.model.DrawInfoApi
import app.betting.model.DrawOffer
import app.betting.model.FdjProperties
import app.betting.model.GameApi
import app.betting.model.GameHelpLayer
import app.betting.model.GameProperties
import app.betting.model.GameProviderConfig
import app.betting.model.GamesConfig
import app.betting.model.GamesProperties
import app.betting.model.GeneralProperties
import app.betting.model.IllikoApi
import app.betting.model.IllikoGameConfig
import app.betting.model.IllikoLive
import app.betting.model.InstantFactoryApi
import app.betting.model.MelriRiaConfig
import app.betting.model.NextSmjg
import app.betting.model.PegaApi
import app.betting.model.RDLCGameConfig
import app.betting.model.Rules
import app.betting.model.SelmeFenApi
import app.betting.model.ServiceHasardApi
import app.betting.model.ServicesConfig
import app.betting.model.StoConfig
import app.betting.model.Store
import app.betting.model.USRApi
import app.betting.model.Url
import app.betting.model.VersionCheckMode
import app.betting.model.ZalveLia
import fr.taltanix.tech.api.catalog.model.BetServicesRemote
import fr.taltanix.tech.api.catalog.model.CatalogRemote
import fr.taltanix.tech.api.catalog.model.CheckVersionModeEnumRemote
import fr.taltanix.tech.api.catalog.model.ConfigWrapperRemote
import fr.taltanix.tech.api.catalog.model.DeviceIdsConfigRemote
import fr.taltanix.tech.api.catalog.model.FdjAndMeRemote
import fr.taltanix.tech.api.catalog.model.GameConfigRemote
import fr.taltanix.tech.api.catalog.model.ServicesRemote

/**
 * Builds the catalog model from the remote catalog file. Absent remote texts become empty strings;
 * the my-space section goes through [CatalogMapper2] and the mentions through
 * [LegalMentionsMapper].
 */
class CatalogMapper(
    private val legalMentionsMapper: LegalMentionsMapper,
    private val mySpaceMapper: CatalogMapper2
) {
    /**
     * The fdj, aws, device, general and other blocks are read without null checks, so the remote
     * model must provide them. Only the parts guarded with ?. or ?: may be missing here.
     */
    fun toCatalog(remote: CatalogRemote): Catalog {
        // A single default stands in for a missing fdj-and-me block. It is reused for
        // generalProperties, url and api, so those three parts agree on the same fallback values.
        val fdjAndMe = remote.services.fdjAndMe ?: FdjAndMeRemote()
        return Catalog(
            fdj = FdjProperties(
                domain = remote.fdj.domain,
                media = remote.fdj.media
            ),
            sto = StoConfig(config = remote.sto.domain),
            aws = AwsConfig(
                domain = remote.aws.domain,
                api = remote.aws.api
            ),
            illikoLive = IllikoLive(
                domain = remote.illikoLive.domain,
                server = remote.illikoLive.server
            ),
            instantFactory = remote.instantFactory.run {
                // The arguments are positional, in the order domain, lottery, server, code,
                // platform, and must match the constructor's parameter order. Swapping two String
                // arguments would still compile, and resolve would then fill if_server with the
                // lottery value, for instance.
                GameProviderConfig(domain, lottery, server, code, platform)
            },
            leia = remote.leia.run {
                // Same positional mapping. Of this block, CatalogUrlProvider reads only the
                // domain, for the leia_domain marker.
                GameProviderConfig(domain, lottery, server, code, platform)
            },
            device = remote.device.run {
                // All four device kinds are mapped, though the address builder fills the device_*
                // markers from androidMobile only.
                DeviceIdsConfigWrapper(
                    androidMobile = toDeviceIdsConfig(androidMobile),
                    androidTablet = toDeviceIdsConfig(androidTablet),
                    iosMobile = toDeviceIdsConfig(iosMobile),
                    iosTablet = toDeviceIdsConfig(iosTablet)
                )
            },
            generalProperties = remote.general.run {
                // A missing refreshSessionTime becomes 0. The token validity and the promotion
                // code id come from fdjAndMe, not from the general block, and the token validity
                // is also copied into the account space config. A geo restriction timeout of 3
                // becomes 3000L.
                GeneralProperties(
                    refreshSessionTime = refreshSessionTime ?: 0,
                    prestoTicketsUrlRegex = prestoTicketsUrlRegex,
                    prestoTicketsManualInputRegex = prestoTicketsManualInputRegex,
                    geoRestrictionTimeout = timeoutGeoRestriction * 1000L, // the catalog gives seconds, withTimeout takes milliseconds
                    fdjTicketsManualInputRegex = fdjTicketsManualInputRegex,
                    timeoutWebview = timeoutWebview,
                    timeoutCredentialValidation = timeoutCredentialValidation,
                    serviceClientPhoneNumber = serviceClientPhoneNumber,
                    serviceDrawTVPhoneNumber = serviceDrawTVPhoneNumber,
                    youtubeVideoReplayUrl = youtubeVideoReplayUrl,
                    mailMonTicketPourParis = mailMonTicketPourParis,
                    tokenValidityDuration = fdjAndMe.tokenValidityDuration ?: 0,
                    jalroTraPromotionCodeID = fdjAndMe.jalroTraPromotionCodeID
                )
            },
            gamesProperties = remote.config.games.run {
                // Only these eight games get GameProperties; crescendo and bingo appear in the
                // games config built by toConfigWrapper but not here. Some names change case:
                // grandloto becomes grandLoto and mymillion becomes myMillion.
                GamesProperties(
                    amigo = toGameProperties(amigo),
                    euromillions = toGameProperties(euromillions),
                    eurodreams = toGameProperties(eurodreams),
                    grandLoto = toGameProperties(grandloto),
                    keno = toGameProperties(keno),
                    loto = toGameProperties(loto),
                    myMillion = toGameProperties(mymillion),
                    superLoto = toGameProperties(superloto)
                )
            },
            url = toUrl(remote, fdjAndMe),
            api = toApi(remote.services, fdjAndMe),
            rules = remote.rules.run {
                // Every path defaults to empty text, which gameRulesUrl in CatalogUrlProvider then
                // resolves to an empty address.
                Rules(
                    anjRulesPath = anj.orEmpty(),
                    arjelRulePath = arjel.orEmpty(),
                    aboRulePath = abo.orEmpty(),
                    fdjRulePath = fdj.orEmpty(),
                    lotoRulePath = loto.orEmpty(),
                    jokerRulePath = joker.orEmpty(),
                    euromillionsRulePath = euromillions.orEmpty(),
                    eurodreamsRulePath = eurodreams.orEmpty(),
                    kenoRulePath = keno.orEmpty(),
                    crescendoRulePath = crescendo.orEmpty(),
                    bingoRulePath = bingo.orEmpty(),
                    amigoRulePath = amigo.orEmpty(),
                    qodRulePath = qod.orEmpty(),
                    qvgdmRulePath = qvgdm.orEmpty(),
                    gameAddictionRulePath = gameAddiction.orEmpty()
                )
            },
            mentions = legalMentionsMapper.toLegalMentions(remote.mentions, remote.general),
            // This is the Android app, so each store keeps its Android link.
            store = remote.stores.run {
                // A store without an Android link maps to an empty string.
                Store(
                    fdj = fdj.android.orEmpty(),
                    pspdv = pspdv.android.orEmpty(),
                    psel = psel.android.orEmpty(),
                    wizz = wizz.android.orEmpty()
                )
            },
            privacyCurrentVersion = remote.privacyCurrentVersion,
            privacyPolicyCurrentVersion = remote.privacyPolicyCurrentVersion.orEmpty(),
            myspace = mySpaceMapper.mapCatalog(remote),
            config = toConfigWrapper(remote.config),
            deprecatedVersion = remote.deprecatedVersion?.run {
                // Null when the remote file has no deprecatedVersion block. The four values are
                // passed by position.
                DeprecatedVersion(androidMinVersion, title, description, primaryButtonTitle)
            },
            checkVersion = remote.checkversion?.android?.let {
                // Null when checkversion or its android part is absent. The when has no else
                // branch, so a new remote mode constant stops compilation until it is mapped here.
                CheckVersion(
                    mode = when (it.mode) {
                        CheckVersionModeEnumRemote.INFO -> VersionCheckMode.INFO
                        CheckVersionModeEnumRemote.FORCE -> VersionCheckMode.FORCE
                        CheckVersionModeEnumRemote.MAINTENANCE -> VersionCheckMode.MAINTENANCE
                    },
                    message = it.message
                )
            }
        )
    }

    /**
     * Named arguments keep id, name, type and os in place whatever the constructor order is.
     */
    private fun toDeviceIdsConfig(remote: DeviceIdsConfigRemote) =
        DeviceIdsConfig(id = remote.id, name = remote.name, type = remote.type, os = remote.os)

    /**
     * helpLayer is always built, with every entry null when the remote has none. nextSMJG stays
     * null when absent, and thumbnail fills thumbnailUrl.
     */
    private fun toGameProperties(remote: GameConfigRemote) = GameProperties(
        gameCode = remote.gameCode,
        gameEid = remote.gameEid,
        gameId = remote.gameId,
        jackpotMax = remote.jackpotMax,
        jackpotMin = remote.jackpotMin,
        jackpotAnimationThreshold = remote.jackpotAnimationThreshold,
        nextSMJG = remote.nextSMJG?.let { NextSmjg(it.endAt, it.type, it.amount) },
        nbWinner = remote.nbWinner,
        offerCode = remote.offerCode,
        raffleAmount = remote.raffleAmount,
        thumbnailUrl = remote.thumbnail,
        title = remote.title,
        version = remote.version,
        helpLayer = GameHelpLayer(
            drawDay = remote.helpLayer?.drawDay,
            multiple = remote.helpLayer?.multiple,
            subscription = remote.helpLayer?.subscription,
            raffle = remote.helpLayer?.raffle,
            jokerPlus = remote.helpLayer?.jokerPlus,
            myMillion = remote.helpLayer?.myMillion,
            cappedGrids = remote.helpLayer?.cappedGrids,
            option = remote.helpLayer?.option
        )
    )

    /**
     * domain comes from the fdj block, not from the webviews. this.fdjAndMe is the webviews field;
     * without this, the name would resolve to the fdjAndMe parameter, because parameters take
     * precedence over members of the run receiver. eCredit fills advantageECR.
     */
    private fun toUrl(remote: CatalogRemote, fdjAndMe: FdjAndMeRemote) = remote.webviews.run {
        Url(
            domain = remote.fdj.domain,
            serviceClient = serviceClient.orEmpty(),
            webAppQod = webAppQod.orEmpty(),
            webappQvgdm = webappQvgdm.orEmpty(),
            webappApoal = webappApoal.orEmpty(),
            webappMle = webappMle.orEmpty(),
            webappMbj = webappMbj.orEmpty(),
            webapp6cr = webapp6cr.orEmpty(),
            webappDc = webappDc.orEmpty(),
            responsibleGaming = responsibleGaming.orEmpty(),
            partners = partners.orEmpty(),
            privacyPolicy = privacyPolicy.orEmpty(),
            parisSportif = parisSportif.orEmpty(),
            playscanStatus = playscanStatus.orEmpty(),
            faq = faq.orEmpty(),
            faqJalroTra = faqJalroTra.orEmpty(),
            advantageECR = eCredit.orEmpty(),
            withdrawal = withdrawal.orEmpty(),
            account = account.orEmpty(),
            rules = rules.orEmpty(),
            promotionAdvantage = promotionAdvantage.orEmpty(),
            missionPatrimoine = missionPatrimoine.orEmpty(),
            missionNature = missionNature.orEmpty(),
            internalDomains = internalDomains.orEmpty(),
            externalDomains = externalDomains.orEmpty(),
            limits = limits.orEmpty(),
            sanitizedUrls = sanitizedUrls.orEmpty(),
            jalroTraBaseUrl = fdjAndMe.jalroTraBaseUrl.orEmpty(),
            bankingSupplement = bankingSupplement.orEmpty(),
            fdjAndMe = this.fdjAndMe.orEmpty(),
            tas = tas.orEmpty()
        )
    }

    /**
     * Inside services.run, a name resolves first to locals and then to ServicesRemote members,
     * which decides which bet each expression below reads.
     */
    private fun toApi(services: ServicesRemote, fdjAndMe: FdjAndMeRemote) = services.run {
        // Shadows the nullable services.bet with a non-null default. The bet on the right side is
        // still the member, because the local is not in scope until it is declared.
        val bet = bet ?: BetServicesRemote()
        Api(
            account = AccountApi(
                jwtToken = jwtToken.orEmpty(),
                fdjAndMe = fdjAndMe.run {
                    // A missing token validity becomes 0 here, as in generalProperties.
                    AccountSpaceConfig(
                        promotions = promotions.orEmpty(),
                        promotionsV2 = promotionsV2.orEmpty(),
                        myGames = myGames.orEmpty(),
                        urlRedirect = urlRedirect.orEmpty(),
                        myActions = myActions.orEmpty(),
                        notifications = notifications.orEmpty(),
                        jalroTraBaseUrl = jalroTraBaseUrl.orEmpty(),
                        tokenValidityDuration = tokenValidityDuration ?: 0,
                        criteriaActivation = criteriaActivation.orEmpty(),
                        jalroTraPromotionCodeID = jalroTraPromotionCodeID,
                        promotionActivation = promotionActivation.orEmpty(),
                        velmeRix = velmeRix.orEmpty()
                    )
                },
                myDatas = c2ol.myDatas.orEmpty()
            ),
            dateNow = dateNow.orEmpty(),
            drawInfo = drawInfo.run {
                // The remote drawResultListByDate fills drawResultListByDates; the other names
                // carry over unchanged.
                DrawInfoApi(
                    valleTro = valleTro.orEmpty(),
                    drawResultList = drawResultList.orEmpty(),
                    drawResultListByDates = drawResultListByDate.orEmpty(),
                    drawResultDetail = drawResultDetail.orEmpty(),
                    drawResultListByIds = drawResultListByIds.orEmpty(),
                    announce = announce.orEmpty(),
                    nextDraws = nextDraws.orEmpty(),
                    jalnerio = jalnerio.orEmpty()
                )
            },
            selmeFen = SelmeFenApi(
                detailsById = selmeFen.detailsById.orEmpty(),
                wagersList = selmeFen.wagersList.orEmpty()
            ),
            drawOffer = DrawOffer(
                first = drawOffer.games.orEmpty(),
                second = drawOffer.packtypes.orEmpty(),
                third = drawOffer.packtypeById.orEmpty()
            ),
            // The remote hasard block has no game detail path; the game details service holds it.
            serviceHasard = serviceHasard.run {
                // game resolves to services.game, so gameDetail and GameApi.details hold the same
                // template, which configUrl and gameOfferUrl both read.
                ServiceHasardApi(
                    welriLiaCrossSell = welriLiaCrossSell.orEmpty(),
                    confirmCrossSell = confirmCrossSell.orEmpty(),
                    gameDetail = game.details.orEmpty(),
                    draroLix = draroLix.orEmpty(),
                    selvaVel = selvaVel.orEmpty(),
                    postRegistration = postRegistration.orEmpty(),
                    result = result.orEmpty()
                )
            },
            geoRestriction = geoRestriction.orEmpty(),
            bet = bet.run {
                // this.bet is the remote bet path; an unqualified bet would be the local defaulted
                // block. betESA fills betEsa.
                BetApi(
                    config = config.orEmpty(),
                    flash = flash.orEmpty(),
                    bet = this.bet.orEmpty(),
                    betEsa = betESA.orEmpty(),
                    betSubscription = betSubscription.orEmpty(),
                    lastbet = lastbet.orEmpty(),
                    details = details.orEmpty(),
                    multichancesConfig = multichancesConfig.orEmpty(),
                    multichancesDetails = multichancesDetails.orEmpty(),
                    history = history.orEmpty(),
                    jalvaRelHistory = jalvaRelHistory.orEmpty(),
                    jalvaRelDetails = jalvaRelDetails.orEmpty(),
                    confirm = confirm.orEmpty(),
                    jalvaRelDelete = jalvaRelDelete.orEmpty()
                )
            },
            home = home.orEmpty(),
            pathGeolocalisation = geolocalisation.orEmpty(),
            mrcdReceiptPath = mrcd.orEmpty(),
            datamatrixPath = datamatrix.orEmpty(),
            catalog = catalog.orEmpty(),
            game = GameApi(
                detailsByFalconCategory = game.detailsByFalconCategory.orEmpty(),
                details = game.details.orEmpty(),
                all = game.all.orEmpty(),
                bingoIDPreview = game.bingoIDPreview.orEmpty()
            ),
            session = betIllikoSession.run {
                // These templates carry the session_* markers that the session builders of
                // CatalogUrlProvider fill.
                BetIllikoSessionApi(
                    authorizeSession = authorizeSession.orEmpty(),
                    sessionState = sessionState.orEmpty(),
                    sessionStart = sessionStart.orEmpty(),
                    presto = presto.orEmpty()
                )
            },
            instantFactory = InstantFactoryApi(
                player = instantFactory.player.orEmpty(),
                collector = Collector(transactions = instantFactory.collector.transactions.orEmpty())
            ),
            bingo = bingo.run {
                BingoApi(
                    playRoom = playRoom.orEmpty(),
                    replayDraw = replayDraw.orEmpty(),
                    details = details.orEmpty(),
                    config = config.orEmpty(),
                    lobby = lobby.orEmpty(),
                    roomDetails = roomDetails.orEmpty(),
                    winners = winners.orEmpty()
                )
            },
            illiko = illiko.run {
                // obteVik and obteVik2023 are kept as separate templates, and homeUrl reads only
                // obteVik.
                IllikoApi(
                    play = play.orEmpty(),
                    obteVik = obteVik.orEmpty(),
                    lobbyGrattage = lobbyGrattage.orEmpty(),
                    lobbyExcluWeb = lobbyExcluWeb.orEmpty(),
                    gamificationIF = gamificationIF.orEmpty(),
                    jackpotMineTia = jackpotMineTia.orEmpty(),
                    obteVik2023 = obteVik2023.orEmpty()
                )
            },
            voucherChecker = voucherChecker.orEmpty(),
            zentaTix = zentaTix.orEmpty(),
            bav = BavApi(
                scan = bav.scan.orEmpty(),
                refresh = bav.refresh.orEmpty()
            ),
            zalveLia = ZalveLia(
                first = zalveLia.list.orEmpty(),
                second = zalveLia.detail.orEmpty(),
                third = zalveLia.delete.orEmpty()
            ),
            usr = USRApi(
                limitByType = usr.limitByType.orEmpty(),
                preferences = usr.preferences.orEmpty()
            ),
            pega = PegaApi(
                container = pega.container.orEmpty(),
                captureResponse = pega.captureResponse.orEmpty()
            )
        )
    }

    /**
     * Most game configs pass through toGameConfig, but illiko, bigSpin, rdlc and gamification are
     * rebuilt here. The draroLix entries are converted one by one in order, and a missing
     * postRegistrationGames list becomes empty.
     */
    private fun toConfigWrapper(remote: ConfigWrapperRemote) = ConfigWrapper(
        games = remote.games.run {
            // The illiko refresh frequency is copied from obteVikRefreshFrequencyMs without
            // conversion. The bigSpin game code, offer code and replay video address fill first,
            // second and third.
            GamesConfig(
                loto = loto.toGameConfig(),
                superloto = superloto.toGameConfig(),
                grandloto = grandloto.toGameConfig(),
                euromillions = euromillions.toGameConfig(),
                eurodreams = eurodreams.toGameConfig(),
                mymillion = mymillion.toGameConfig(),
                keno = keno.toGameConfig(),
                amigo = amigo.toGameConfig(),
                crescendo = crescendo.toGameConfig(),
                illiko = IllikoGameConfig(
                    offerCode = illiko.offerCode,
                    obteVikDefaultValue = illiko.obteVikDefaultValue,
                    obteVikRefreshFrequency = illiko.obteVikRefreshFrequencyMs
                ),
                bingo = bingo.toGameConfig(),
                missionPatrimoine = missionPatrimoine,
                missionNature = missionNature,
                bigSpin = BigSpinConfig(
                    first = bigSpin.gameCode,
                    second = bigSpin.offerCode,
                    third = bigSpin.replayVideoUrl
                ),
                rdlc = RDLCGameConfig(
                    gameCode = rdlc.gameCode,
                    offerCode = rdlc.offerCode
                ),
                gamification = gamification.map {
                    // maxElements arrives as text: "12" gives 12, while "", "all" or "3.5" give
                    // null instead of failing the mapping.
                    BetGamificationGameConfig(
                        gameCode = it.gameCode,
                        offerCode = it.offerCode,
                        maxElements = it.maxElements.toIntOrNull()
                    )
                }
            )
        },
        dire = ServicesConfig(melriRia = MelriRiaConfig(version = remote.services.melriRia.version)),
        draroLix = remote.draroLix.map { it.toBetPack() },
        postRegistrationGames = remote.postRegistrationGames.orEmpty()
    )
}
