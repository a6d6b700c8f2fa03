/*
 * Defines a closed catalogue of feature-flag identifiers. FeatureFlag2 is a sealed root, each
 * nested sealed class groups the flags of one area (app-wide features, one game, or SDKs), and
 * each flag is a singleton data object. Every object passes a key string and a description up to
 * the root. Keys follow the pattern ff_<prefix>_is<Name>Enabled, and for every object but
 * PrestoSixCR the <Name> part equals what its overridden toString returns. Because the hierarchy
 * is sealed at two levels, a when can match exhaustively on FeatureFlag2, on one group, or on
 * single objects. Short names repeat across groups, so only the object or its key identifies a
 * flag.
 */
package app.betting.model

/**
 * Root of the hierarchy. key is open, and each nested group redeclares it as override val in its
 * own constructor while also passing it to this constructor, so both hold the same string and
 * reading key through FeatureFlag2 or through a group type gives one value. description is private
 * to this class, so subclasses can only hand it up as a plain argument, and code holding a flag
 * cannot read it through this type.
 */
sealed class FeatureFlag2(
    open val key: String,
    private val description: String
) {
    /**
     * Unlike GlobalFlag or EuromillionsFlag, this group gives description no default, so every
     * AmigoFlag object must supply one. Because it is sealed, a when over an AmigoFlag value is
     * exhaustive once it covers AmigoResult, AmigoRetailPdj and AmigoScan.
     */
    sealed class AmigoFlag(
        override val key: String,
        description: String
    ) : FeatureFlag2(key, description) {
        /**
         * The key is built from the prefix ff_amigo_, then is, the short name Result, then
         * Enabled, giving ff_amigo_isResultEnabled. The short name Result is also used by the
         * Euromillions, Loto, Eurodreams, Keno and Crescendo groups.
         */
        data object AmigoResult: AmigoFlag(
            "ff_amigo_isResultEnabled",
            description = "Activer l'accès à la fonctionnalité des résultats de tirage Amigo"
        ) {
            /**
             * A data object's generated toString would return the object name, AmigoResult. This
             * override returns the name without its group, which is why flags from different
             * groups can print the same text.
             */
            override fun toString() = "Result"
        }

        /**
         * RetailPdj also names one object in each of EuromillionsFlag, LotoFlag, EurodreamsFlag
         * and KenoFlag. Each has its own ff_<game>_ key, so they are distinct flags even though
         * they print alike.
         */
        data object AmigoRetailPdj: AmigoFlag(
            "ff_amigo_isRetailPdjEnabled",
            description = "Activer l'accès à la fonctionnalité de création de prise de jeu PDV Amigo"
        ) {
            override fun toString() = "RetailPdj"
        }

        /**
         * GlobalScan, EuromillionsScan, LotoScan, EurodreamsScan and KenoScan also print Scan.
         * Each one has a separate key.
         */
        data object AmigoScan: AmigoFlag(
            "ff_amigo_isScanEnabled",
            description = "Activer l'accès à la fonctionnalité de scan des reçus PDV Amigo"
        ) {
            override fun toString() = "Scan"
        }
    }

    /**
     * Holds app-wide flags, every one keyed with the ff_global_ prefix. description defaults to an
     * empty string, and the last four objects rely on that by passing only a key.
     */
    sealed class GlobalFlag(
        override val key: String,
        description: String = ""
    ) : FeatureFlag2(key, description) {
        /**
         * Objects in this group pass the key positionally and the description by name.
         * GlobalJalroTra passes both positionally, and that reaches the same two constructor
         * parameters.
         */
        data object GlobalBetBingoLimit :
            GlobalFlag("ff_global_isBetBingoLimitEnabled", description = "Activer la limite de mise Bingo à la baisse") {
            override fun toString() = "BetBingoLimit"
        }

        data object GlobalC2OLMyDatas :
            GlobalFlag("ff_global_isC2OLMyDatasEnabled", description = "Activer la synchronisation avec C2OL lors de la connexion au compte") {
            override fun toString() = "C2OLMyDatas"
        }

        data object GlobalGeoRestriction :
            GlobalFlag("ff_global_isGeoRestrictionEnabled", description = "Activer l'appel à la géo-restriction pour vérifier sa localisation sur le territoire français") {
            override fun toString() = "GeoRestriction"
        }

        data object GlobalJDOM :
            GlobalFlag("ff_global_isJDOMEnabled", description = "Activer l'upload de justificatif de domicile") {
            override fun toString() = "JDOM"
        }

        data object GlobalPromotionActivation :
            GlobalFlag("ff_global_isPromotionActivationEnabled", description = "Autoriser l'affichage du bouton Activer ma promotion dans la Bottom Sheet") {
            override fun toString() = "PromotionActivation"
        }

        data object GlobalPEGAPersonalization :
            GlobalFlag("ff_global_isPEGAPersonalizationEnabled", description = "Activer la personnalisation PEGA pour surcharger des bannières de home page") {
            override fun toString() = "PEGAPersonalization"
        }

        /**
         * GlobalScannedTickets and GlobalScan are separate keys. The type declares no link between
         * the list of scanned tickets and any scan flag.
         */
        data object GlobalScannedTickets :
            GlobalFlag("ff_global_isScannedTicketsEnabled", description = "Activer l'accès à la liste des reçus scannés") {
            override fun toString() = "ScannedTickets"
        }

        data object GlobalOnboardingFirstInstallation :
            GlobalFlag("ff_global_isOnboardingFirstInstallationEnabled", description = "Activer l'affichage de l'onboarding d'installation de l'app") {
            override fun toString() = "OnboardingFirstInstallation"
        }

        data object GlobalOnboardingNotifications :
            GlobalFlag("ff_global_isOnboardingNotificationsEnabled", description = "Activer l'affichage de la page d'acceptation des notifications dans le parcours d'onboarding d'installation de l'app") {
            override fun toString() = "OnboardingNotifications"
        }

        data object GlobalNotificationCenter :
            GlobalFlag("ff_global_isNotificationCenterEnabled", description = "Activer l'accès au centre de notifications") {
            override fun toString() = "NotificationCenter"
        }

        data object GlobalEventPostRegistration :
            GlobalFlag("ff_global_isEventPostRegistrationEnabled", description = "Activer l'affichage d'un écran de post-inscription incitant l'utilisateur à jouer en fin de parcours d'inscription") {
            override fun toString() = "EventPostRegistration"
        }

        /**
         * This key stands on its own. The type records no dependency between it and
         * GlobalEventPostRegistration, so each one is looked up only by its own key string.
         */
        data object GlobalPostRegistrationDynamicContent :
            GlobalFlag("ff_global_isPostRegistrationDynamicContentEnabled", description = "Autoriser l'affichage d'une post-inscription dont le contenu est piloté par Drupal") {
            override fun toString() = "PostRegistrationDynamicContent"
        }

        data object GlobalResultsDynamicContent :
            GlobalFlag("ff_global_isResultsDynamicContentEnabled", description = "Autoriser l'affichage d'un contenu piloté par Drupal sur la page des résultats") {
            override fun toString() = "ResultsDynamicContent"
        }

        data object GlobalHomeCertification :
            GlobalFlag("ff_global_isHomeCertificationEnabled", description = "Autoriser l'affichage d'une certification sur la page d'accueil") {
            override fun toString() = "HomeCertification"
        }

        data object GlobalHomePromotion :
            GlobalFlag("ff_global_isHomePromotionEnabled", description = "Autoriser l'affichage d'une promotion sur la page d'accueil") {
            override fun toString() = "HomePromotion"
        }

        /**
         * Its key, ff_global_isScanEnabled, differs from the per-game scan keys such as
         * ff_loto_isScanEnabled only in the prefix. toString gives Scan for all of them, so only
         * the object or its key tells the global Scan from a game's.
         */
        data object GlobalScan :
            GlobalFlag("ff_global_isScanEnabled", description = "Activer l'accès à la fonctionnalité de scan des reçus PDV") {
            override fun toString() = "Scan"
        }

        data object GlobalBankingSupplement :
            GlobalFlag("ff_global_isBankingSupplementEnabled", description = "Autoriser l'affichage du complément bancaire dans l'écran Ma Carte Exemplo") {
            override fun toString() = "BankingSupplement"
        }

        /**
         * The description here is the second positional argument. It binds to the same description
         * parameter that the other objects name explicitly, so the result is identical.
         */
        data object GlobalJalroTra :
            GlobalFlag(
                "ff_global_isJalroTraEnabled",
                "Autoriser l'accès au compte omnicanal depuis mon espace et l'accès au parcours d'activation omnicanal"
            ) {
            override fun toString() = "JalroTra"
        }

        /**
         * GlobalLoto, GlobalEuml, GlobalEurodreams, GlobalPresto, GlobalKeno, CrescendoEnabledFlag
         * and GlobalAmigo are game-level objects inside GlobalFlag, not members of the game
         * groups. A when over LotoFlag or any other game group never reaches them.
         */
        data object GlobalLoto :
            GlobalFlag("ff_global_isLotoEnabled", description = "Activer l'accès à Loto®") {
            override fun toString() = "Loto"
        }

        /**
         * The key uses Euml, the same short form that appears in the ff_euml_ prefix of every
         * EuromillionsFlag key, rather than the group name Euromillions.
         */
        data object GlobalEuml :
            GlobalFlag("ff_global_isEumlEnabled", description = "Activer l'accès à EuroMillions-MyMillion") {
            override fun toString() = "Euml"
        }

        data object GlobalEurodreams :
            GlobalFlag("ff_global_isEurodreamsEnabled", description = "Activer l'accès à EuroDreams") {
            override fun toString() = "Eurodreams"
        }

        data object GlobalPresto :
            GlobalFlag("ff_global_isPrestoEnabled", description = "Activer l'accès à Presto") {
            override fun toString() = "Presto"
        }

        data object GlobalKeno :
            GlobalFlag("ff_global_isKenoEnabled", description = "Activer l'accès à Keno") {
            override fun toString() = "Keno"
        }

        /**
         * Unlike its siblings, this object's name lacks the Global prefix and ends in Flag, yet it
         * belongs to GlobalFlag with the key ff_global_isCrescendoEnabled. It is distinct from the
         * CrescendoFlag group, whose keys start with ff_crescendo_.
         */
        data object CrescendoEnabledFlag :
            GlobalFlag("ff_global_isCrescendoEnabled", description = "Activer l'accès à Crescendo") {
            override fun toString() = "Crescendo"
        }

        data object GlobalRiskyGames :
            GlobalFlag("ff_global_isRiskyGamesEnabled", description = "Activer le masquage des jeux à risque") {
            override fun toString() = "RiskyGames"
        }

        data object GlobalDraroLix :
            GlobalFlag("ff_global_isDraroLixEnabled", description = "Activer l'accès aux packs tirage, que ce soit la liste ou le détail d'un pack") {
            override fun toString() = "DraroLix"
        }

        /**
         * DraroLixCalroRix has its own key. The type does not make it depend on GlobalDraroLix, so
         * each flag is identified and matched independently.
         */
        data object GlobalDraroLixCalroRix :
            GlobalFlag("ff_global_isDraroLixCalroRixEnabled", description = "Activer l'édition d'une grille dans un pack tirage") {
            override fun toString() = "DraroLixCalroRix"
        }

        data object GlobalBetWelriLia :
            GlobalFlag("ff_global_isBetWelriLiaEnabled", description = "Activer l'accès à l'écran de pause tirage entre 20h15 et 20h30 lors de l'ouverture de la prise de jeu") {
            override fun toString() = "BetWelriLia"
        }

        /**
         * GlobalWelriLiaCrossSell and GlobalBetRecapWelriLia share the WelriLia part of their
         * names with GlobalBetWelriLia, but they are separate keys with no relation declared here.
         */
        data object GlobalWelriLiaCrossSell :
            GlobalFlag("ff_global_isWelriLiaCrossSellEnabled", description = "Activer l'ajout d'éléments de cross-sell dans l'écran de pause tirage") {
            override fun toString() = "WelriLiaCrossSell"
        }

        data object GlobalAppReview :
            GlobalFlag("ff_global_isAppReviewEnabled", description = "Autoriser l'affichage de l'invite de notation") {
            override fun toString() = "AppReview"
        }

        data object GlobalBAV :
            GlobalFlag("ff_global_isBAVEnabled", description = "Activer l'accès aux BAV") {
            override fun toString() = "BAV"
        }

        data object GlobalAmigo :
            GlobalFlag("ff_global_isAmigoEnabled", description = "Activer l'accès à Amigo") {
            override fun toString() = "Amigo"
        }

        data object GlobalAuthentication :
            GlobalFlag("ff_global_isAuthenticationEnabled", description = "Activer l'accès la connexion") {
            override fun toString() = "Authentication"
        }

        /**
         * GlobalBAVDissociated is a separate key from GlobalBAV. The two objects are not tied
         * together in this type.
         */
        data object GlobalBAVDissociated :
            GlobalFlag("ff_global_isBAVDissociatedEnabled", description = "Activer la dissociation d'appel API entre MRCD et BAV") {
            override fun toString() = "BAVDissociated"
        }

        data object GlobalMelriRia :
            GlobalFlag("ff_global_isMelriRiaEnabled", description = "Activer les appels à l'api MelriRia") {
            override fun toString() = "MelriRia"
        }

        data object GlobalPromotionCloverSnackbar :
            GlobalFlag("ff_global_isPromotionCloverSnackbarEnabled", description = "Activer l'affichage de la snackbar de gain trèfle dans le cadre des promotions") {
            override fun toString() = "PromotionCloverSnackbar"
        }

        /**
         * From here to the end of the group, objects pass only a key, so description takes the
         * default empty string.
         */
        data object GlobalBetRecapWelriLia :
            GlobalFlag("ff_global_isBetRecapWelriLiaEnabled") {
            override fun toString() = "BetRecapWelriLia"
        }

        data object GlobalFrontDaldeRel :
            GlobalFlag("ff_global_isFrontDaldeRelEnabled") {
            override fun toString() = "FrontDaldeRel"
        }

        data object GlobalNewSimulator :
            GlobalFlag("ff_global_isNewSimulatorEnabled") {
            override fun toString() = "NewSimulator"
        }

        /**
         * GlobalNewSimulator and GlobalSignUpSimulator are independent keys. As everywhere in this
         * group, toString drops the Global prefix, so this one prints SignUpSimulator.
         */
        data object GlobalSignUpSimulator :
            GlobalFlag("ff_global_isSignUpSimulatorEnabled") {
            override fun toString() = "SignUpSimulator"
        }
    }

    /**
     * Euromillions keys use the ff_euml_ prefix, as does GlobalEuml, not the group's full name.
     * Every short name in this group, from JalvaRel to Result, is repeated by a LotoFlag object.
     * Code that branches on these flags must test the object or its group rather than toString.
     */
    sealed class EuromillionsFlag(
        override val key: String,
        description: String = ""
    ) : FeatureFlag2(key, description) {
        /**
         * This object and EuromillionsBetRecapRevisionJalvaRel both carry JalvaRel in their short
         * names but use separate keys: ff_euml_isJalvaRelEnabled and
         * ff_euml_isBetRecapRevisionJalvaRelEnabled.
         */
        data object EuromillionsJalvaRel: EuromillionsFlag(
            "ff_euml_isJalvaRelEnabled",
            description = "Activer l'accès à la fonctionnalité de liste et détail d'un ABO+ EuroMillions-MyMillion"
        ) {
            override fun toString() = "JalvaRel"
        }

        /**
         * The JalvaRel and ZalveLia pair also exists in LotoFlag and EurodreamsFlag, each under
         * that group's own key prefix.
         */
        data object EuromillionsZalveLia: EuromillionsFlag(
            "ff_euml_isZalveLiaEnabled",
            description = "Activer l'appel à draw-velsaza STO dans la liste et détail d'un ABO+ EuroMillions-MyMillion"
        ) {
            override fun toString() = "ZalveLia"
        }

        data object EuromillionsScan: EuromillionsFlag(
            "ff_euml_isScanEnabled",
            description = "Activer l'accès à la fonctionnalité de scan des reçus PDV EuroMillions-MyMillion"
        ) {
            override fun toString() = "Scan"
        }

        data object EuromillionsValleTroHistory: EuromillionsFlag(
            "ff_euml_isValleTroHistoryEnabled",
            description = "Activer l'appel aux gains estimés dans un historique tirage EuroMillions-MyMillion pour compenser le temps de calcul des gains définitifs"
        ) {
            override fun toString() = "ValleTroHistory"
        }

        /**
         * DrawDayJackpot and JackpotAnimation exist only in EuromillionsFlag and LotoFlag.
         * EurodreamsFlag has no objects with these short names.
         */
        data object EuromillionsDrawDayJackpot: EuromillionsFlag(
            "ff_euml_isDrawDayJackpotEnabled",
            description = "Activer l'affichage du jackpot dans le sélecteur de jour de tirage dans la prise de jeu EuroMillions-MyMillion"
        ) {
            override fun toString() = "DrawDayJackpot"
        }

        /**
         * The trailing comma after the named description argument is legal Kotlin and does not
         * change the call.
         */
        data object EuromillionsJackpotAnimation: EuromillionsFlag(
            "ff_euml_isJackpotAnimationEnabled",
            description = "Activer l'animation incrémentale du jackpot dans le header de prise de jeu EuroMillions-MyMillion, sous condition d'un seuil minimal atteint",
        ) {
            override fun toString() = "JackpotAnimation"
        }

        data object EuromillionsStatistics: EuromillionsFlag(
            "ff_euml_isStatisticsEnabled",
            description = "Activer l'accès à la fonctionnalité de statistiques tirage EuroMillions-MyMillion"
        ) {
            override fun toString() = "Statistics"
        }

        /**
         * Four BetRecapRevision objects follow, for Speedy, Classic, QuickFlash and JalvaRel, and
         * each carries its own key. For example, Speedy maps to
         * ff_euml_isBetRecapRevisionSpeedyEnabled.
         */
        data object EuromillionsBetRecapRevisionSpeedy: EuromillionsFlag(
            "ff_euml_isBetRecapRevisionSpeedyEnabled",
            description = "Autoriser l'accès au nouveau parcours de récap prise de jeu EuroMillions-MyMillion depuis le mode Flash Rapide"
        ) {
            override fun toString() = "BetRecapRevisionSpeedy"
        }

        data object EuromillionsBetRecapRevisionClassic: EuromillionsFlag(
            "ff_euml_isBetRecapRevisionClassicEnabled",
            description = "Autoriser l'accès au nouveau parcours de récap prise de jeu EuroMillions-MyMillion depuis le mode Classique"
        ) {
            override fun toString() = "BetRecapRevisionClassic"
        }

        data object EuromillionsBetRecapRevisionQuickFlash: EuromillionsFlag(
            "ff_euml_isBetRecapRevisionQuickFlashEnabled",
            description = "Autoriser l'accès au nouveau parcours de récap prise de jeu EuroMillions-MyMillion depuis un flash rapide initié sur la homepage"
        ) {
            override fun toString() = "BetRecapRevisionQuickFlash"
        }

        data object EuromillionsBetRecapRevisionJalvaRel: EuromillionsFlag(
            "ff_euml_isBetRecapRevisionJalvaRelEnabled",
            description = "Autoriser l'accès au nouveau parcours de récap prise de jeu EuroMillions-MyMillion depuis le mode ABO+"
        ) {
            override fun toString() = "BetRecapRevisionJalvaRel"
        }

        /**
         * Gridchecker passes only a key, so its description is the group default, an empty string.
         * The NewBetRecapOption, NewBetRecapAddFlash and NewBetRecapGridReflash objects below do
         * the same.
         */
        data object EuromillionsGridchecker: EuromillionsFlag(
            "ff_euml_isGridcheckerEnabled"
        ) {
            override fun toString() = "Gridchecker"
        }

        data object EuromillionsNewBetRecapOption: EuromillionsFlag(
            "ff_euml_isNewBetRecapOptionEnabled"
        ) {
            override fun toString() = "NewBetRecapOption"
        }

        /**
         * The trailing comma after the key is legal Kotlin. The call still falls back to the
         * default empty description.
         */
        data object EuromillionsNewBetRecapAddFlash: EuromillionsFlag(
            "ff_euml_isNewBetRecapAddFlashEnabled",
        ) {
            override fun toString() = "NewBetRecapAddFlash"
        }

        data object EuromillionsNewBetRecapGridReflash: EuromillionsFlag(
            "ff_euml_isNewBetRecapGridReflashEnabled",
        ) {
            override fun toString() = "NewBetRecapGridReflash"
        }

        /**
         * UpsellFlash is a separate key from NewBetRecapAddFlash even though both relate to flash
         * grids in the bet recap. Neither object refers to the other.
         */
        data object EuromillionsBetRecapRevisionUpsellFlash: EuromillionsFlag(
            "ff_euml_isBetRecapRevisionUpsellFlashEnabled",
            description = "Activer l'ajout de grilles flash en page récap prise de jeu EuroMillions-MyMillion"
        ) {
            override fun toString() = "BetRecapRevisionUpsellFlash"
        }

        /**
         * OnlinePdj appears in seven groups, from EuromillionsFlag through SuperLotoFlag. Only the
         * key prefix, ff_euml_ here, tells them apart.
         */
        data object EuromillionsOnlinePdj: EuromillionsFlag(
            "ff_euml_isOnlinePdjEnabled",
            description = "Activer l'accès à la fonctionnalité de création de prise de jeu en ligne EuroMillions-MyMillion"
        ) {
            override fun toString() = "OnlinePdj"
        }

        data object EuromillionsRetailPdj: EuromillionsFlag(
            "ff_euml_isRetailPdjEnabled",
            description = "Activer l'accès à la fonctionnalité de création de prise de jeu PDV EuroMillions-MyMillion"
        ) {
            override fun toString() = "RetailPdj"
        }

        /**
         * Result closes the group. Together with the earlier objects, this gives EuromillionsFlag
         * nineteen objects, and every one is mirrored by a LotoFlag object.
         */
        data object EuromillionsResult: EuromillionsFlag(
            "ff_euml_isResultEnabled",
            description = "Activer l'accès à la fonctionnalité des résultats de tirage EuroMillions-MyMillion"
        ) {
            override fun toString() = "Result"
        }
    }

    /**
     * Loto keys use ff_loto_. Each LotoFlag object has a EuromillionsFlag counterpart with the
     * same toString, so "JalvaRel" or "Statistics" alone does not say which game it belongs to.
     */
    sealed class LotoFlag(
        override val key: String,
        description: String = ""
    ) : FeatureFlag2(key, description) {
        /**
         * Each key here is its EuromillionsFlag twin's key with ff_euml_ replaced by ff_loto_. For
         * example, ff_euml_isJalvaRelEnabled becomes ff_loto_isJalvaRelEnabled.
         */
        data object LotoJalvaRel: LotoFlag(
            "ff_loto_isJalvaRelEnabled",
            description = "Activer l'accès à la fonctionnalité de liste et détail d'un ABO+ Loto®"
        ) {
            override fun toString() = "JalvaRel"
        }

        data object LotoZalveLia: LotoFlag(
            "ff_loto_isZalveLiaEnabled",
            description = "Activer l'appel à draw-velsaza STO dans la liste et détail d'un ABO+ Loto®"
        ) {
            override fun toString() = "ZalveLia"
        }

        data object LotoScan: LotoFlag(
            "ff_loto_isScanEnabled",
            description = "Activer l'accès à la fonctionnalité de scan des reçus PDV Loto®"
        ) {
            override fun toString() = "Scan"
        }

        /**
         * ValleTroHistory also exists in EuromillionsFlag, EurodreamsFlag and KenoFlag. There is
         * one key per game, each under that game's prefix.
         */
        data object LotoValleTroHistory: LotoFlag(
            "ff_loto_isValleTroHistoryEnabled",
            description = "Activer l'appel aux gains estimés dans un historique tirage Loto® pour compenser le temps de calcul des gains définitifs"
        ) {
            override fun toString() = "ValleTroHistory"
        }

        data object LotoDrawDayJackpot: LotoFlag(
            "ff_loto_isDrawDayJackpotEnabled",
            description = "Activer l'affichage du jackpot dans le sélecteur de jour de tirage dans la prise de jeu Loto®"
        ) {
            override fun toString() = "DrawDayJackpot"
        }

        data object LotoJackpotAnimation: LotoFlag(
            "ff_loto_isJackpotAnimationEnabled",
            description = "Activer l'animation incrémentale du jackpot dans le header de prise de jeu Loto®, sous condition d'un seuil minimal atteint",
        ) {
            override fun toString() = "JackpotAnimation"
        }

        /**
         * Statistics appears only in the Euromillions, Loto and Eurodreams groups. KenoFlag has no
         * Statistics object.
         */
        data object LotoStatistics: LotoFlag(
            "ff_loto_isStatisticsEnabled",
            description = "Activer l'accès à la fonctionnalité de statistiques tirage Loto®"
        ) {
            override fun toString() = "Statistics"
        }

        data object LotoBetRecapRevisionSpeedy: LotoFlag(
            "ff_loto_isBetRecapRevisionSpeedyEnabled",
            description = "Autoriser l'accès au nouveau parcours de récap prise de jeu Loto® depuis le mode Flash Rapide"
        ) {
            override fun toString() = "BetRecapRevisionSpeedy"
        }

        data object LotoBetRecapRevisionClassic: LotoFlag(
            "ff_loto_isBetRecapRevisionClassicEnabled",
            description = "Autoriser l'accès au nouveau parcours de récap prise de jeu Loto® depuis le mode Classique"
        ) {
            override fun toString() = "BetRecapRevisionClassic"
        }

        data object LotoBetRecapRevisionQuickFlash: LotoFlag(
            "ff_loto_isBetRecapRevisionQuickFlashEnabled",
            description = "Autoriser l'accès au nouveau parcours de récap prise de jeu Loto® depuis un flash rapide initié sur la homepage"
        ) {
            override fun toString() = "BetRecapRevisionQuickFlash"
        }

        data object LotoBetRecapRevisionJalvaRel: LotoFlag(
            "ff_loto_isBetRecapRevisionJalvaRelEnabled",
            description = "Autoriser l'accès au nouveau parcours de récap prise de jeu Loto® depuis le mode ABO+"
        ) {
            override fun toString() = "BetRecapRevisionJalvaRel"
        }

        /**
         * As in EuromillionsFlag, Gridchecker and the three NewBetRecap objects below pass no
         * description and fall back to the empty default.
         */
        data object LotoGridchecker: LotoFlag(
            "ff_loto_isGridcheckerEnabled"
        ) {
            override fun toString() = "Gridchecker"
        }

        data object LotoNewBetRecapOption: LotoFlag(
            "ff_loto_isNewBetRecapOptionEnabled"
        ) {
            override fun toString() = "NewBetRecapOption"
        }

        data object LotoNewBetRecapAddFlash: LotoFlag(
            "ff_loto_isNewBetRecapAddFlashEnabled",
        ) {
            override fun toString() = "NewBetRecapAddFlash"
        }

        data object LotoNewBetRecapGridReflash: LotoFlag(
            "ff_loto_isNewBetRecapGridReflashEnabled",
        ) {
            override fun toString() = "NewBetRecapGridReflash"
        }

        data object LotoBetRecapRevisionUpsellFlash: LotoFlag(
            "ff_loto_isBetRecapRevisionUpsellFlashEnabled",
            description = "Activer l'ajout de grilles flash en page récap prise de jeu Loto®"
        ) {
            override fun toString() = "BetRecapRevisionUpsellFlash"
        }

        data object LotoOnlinePdj: LotoFlag(
            "ff_loto_isOnlinePdjEnabled",
            description = "Activer l'accès à la fonctionnalité de création de prise de jeu en ligne Loto®"
        ) {
            override fun toString() = "OnlinePdj"
        }

        data object LotoRetailPdj: LotoFlag(
            "ff_loto_isRetailPdjEnabled",
            description = "Activer l'accès à la fonctionnalité de création de prise de jeu PDV Loto®"
        ) {
            override fun toString() = "RetailPdj"
        }

        /**
         * LotoResult is matched by the LotoFlag type, not by its Result text. AmigoResult,
         * EuromillionsResult, EurodreamsResult, KenoResult and ResultFlag all print the same
         * string.
         */
        data object LotoResult: LotoFlag(
            "ff_loto_isResultEnabled",
            description = "Activer l'accès à la fonctionnalité des résultats de tirage Loto®"
        ) {
            override fun toString() = "Result"
        }
    }

    /**
     * Keys here use the full prefix ff_eurodreams_, not a short form as Euromillions does. The
     * group reuses most Euromillions short names but has no DrawDayJackpot, JackpotAnimation,
     * BetRecapRevisionSpeedy or NewBetRecapOption objects, and it adds Raffle.
     */
    sealed class EurodreamsFlag(
        override val key: String,
        description: String = ""
    ) : FeatureFlag2(key, description) {
        data object EurodreamsJalvaRel: EurodreamsFlag(
            "ff_eurodreams_isJalvaRelEnabled",
            description = "Activer l'accès à la fonctionnalité de liste et détail d'un ABO+ EuroDreams"
        ) {
            override fun toString() = "JalvaRel"
        }

        data object EurodreamsZalveLia: EurodreamsFlag(
            "ff_eurodreams_isZalveLiaEnabled",
            description = "Activer l'appel à draw-velsaza STO dans la liste et détail d'un ABO+ EuroDreams"
        ) {
            override fun toString() = "ZalveLia"
        }

        data object EurodreamsScan: EurodreamsFlag(
            "ff_eurodreams_isScanEnabled",
            description = "Activer l'accès à la fonctionnalité de scan des reçus PDV EuroDreams"
        ) {
            override fun toString() = "Scan"
        }

        data object EurodreamsValleTroHistory: EurodreamsFlag(
            "ff_eurodreams_isValleTroHistoryEnabled",
            description = "Activer l'appel aux gains estimés dans un historique tirage EuroDreams pour compenser le temps de calcul des gains définitifs"
        ) {
            override fun toString() = "ValleTroHistory"
        }

        data object EurodreamsStatistics: EurodreamsFlag(
            "ff_eurodreams_isStatisticsEnabled",
            description = "Activer l'accès à la fonctionnalité de statistiques tirage EuroDreams"
        ) {
            override fun toString() = "Statistics"
        }

        /**
         * Classic is the first BetRecapRevision object in this group. No Speedy variant exists
         * here, so code mapping Euromillions recap modes onto Eurodreams finds no object for
         * Speedy.
         */
        data object EurodreamsBetRecapRevisionClassic: EurodreamsFlag(
            "ff_eurodreams_isBetRecapRevisionClassicEnabled",
            description = "Autoriser l'accès au nouveau parcours de récap prise de jeu EuroDreams depuis le mode Classique"
        ) {
            override fun toString() = "BetRecapRevisionClassic"
        }

        data object EurodreamsBetRecapRevisionQuickFlash: EurodreamsFlag(
            "ff_eurodreams_isBetRecapRevisionQuickFlashEnabled",
            description = "Autoriser l'accès au nouveau parcours de récap prise de jeu EuroDreams depuis un flash rapide initié sur la homepage"
        ) {
            override fun toString() = "BetRecapRevisionQuickFlash"
        }

        data object EurodreamsBetRecapRevisionJalvaRel: EurodreamsFlag(
            "ff_eurodreams_isBetRecapRevisionJalvaRelEnabled",
            description = "Autoriser l'accès au nouveau parcours de récap prise de jeu EuroDreams depuis le mode ABO+"
        ) {
            override fun toString() = "BetRecapRevisionJalvaRel"
        }

        data object EurodreamsGridchecker: EurodreamsFlag(
            "ff_eurodreams_isGridcheckerEnabled"
        ) {
            override fun toString() = "Gridchecker"
        }

        /**
         * NewBetRecapAddFlash and NewBetRecapGridReflash are present here without a
         * NewBetRecapOption sibling. Both pass only a key, with the trailing comma and the default
         * description.
         */
        data object EurodreamsNewBetRecapAddFlash: EurodreamsFlag(
            "ff_eurodreams_isNewBetRecapAddFlashEnabled",
        ) {
            override fun toString() = "NewBetRecapAddFlash"
        }

        data object EurodreamsNewBetRecapGridReflash: EurodreamsFlag(
            "ff_eurodreams_isNewBetRecapGridReflashEnabled",
        ) {
            override fun toString() = "NewBetRecapGridReflash"
        }

        data object EurodreamsBetRecapRevisionUpsellFlash: EurodreamsFlag(
            "ff_eurodreams_isBetRecapRevisionUpsellFlashEnabled",
            description = "Activer l'ajout de grilles flash en page récap prise de jeu EuroDreams"
        ) {
            override fun toString() = "BetRecapRevisionUpsellFlash"
        }

        data object EurodreamsOnlinePdj: EurodreamsFlag(
            "ff_eurodreams_isOnlinePdjEnabled",
            description = "Activer l'accès à la fonctionnalité de création de prise de jeu en ligne EuroDreams"
        ) {
            override fun toString() = "OnlinePdj"
        }

        data object EurodreamsRetailPdj: EurodreamsFlag(
            "ff_eurodreams_isRetailPdjEnabled",
            description = "Activer l'accès à la fonctionnalité de création de prise de jeu PDV EuroDreams"
        ) {
            override fun toString() = "RetailPdj"
        }

        data object EurodreamsResult: EurodreamsFlag(
            "ff_eurodreams_isResultEnabled",
            description = "Activer l'accès à la fonctionnalité des résultats de tirage EuroDreams"
        ) {
            override fun toString() = "Result"
        }

        /**
         * Raffle is the only short name in EurodreamsFlag that no other group uses. Its key is
         * ff_eurodreams_isRaffleEnabled.
         */
        data object EurodreamsRaffle: EurodreamsFlag(
            "ff_eurodreams_isRaffleEnabled",
            description = "Activer les raffle EuroDreams"
        ) {
            override fun toString() = "Raffle"
        }
    }

    /**
     * The Keno group has eight objects. It shares Scan, ValleTroHistory, Gridchecker, OnlinePdj,
     * RetailPdj, Result and NewBetRecapOption with other game groups and adds Keno2025Flag. It has
     * no JalvaRel, Statistics or BetRecapRevision objects.
     */
    sealed class KenoFlag(
        override val key: String,
        description: String = ""
    ) : FeatureFlag2(key, description) {
        data object KenoScan: KenoFlag(
            "ff_keno_isScanEnabled",
            description = "Activer l'accès à la fonctionnalité de scan des reçus PDV Keno"
        ) {
            override fun toString() = "Scan"
        }

        data object KenoValleTroHistory: KenoFlag(
            "ff_keno_isValleTroHistoryEnabled",
            description = "Activer l'appel aux gains estimés dans un historique tirage Keno pour compenser le temps de calcul des gains définitifs"
        ) {
            override fun toString() = "ValleTroHistory"
        }

        /**
         * KenoNewBetRecapOption comes without the AddFlash and GridReflash objects that
         * EuromillionsFlag and LotoFlag pair with it. Its description is the empty default.
         */
        data object KenoNewBetRecapOption: KenoFlag(
            "ff_keno_isNewBetRecapOptionEnabled"
        ) {
            override fun toString() = "NewBetRecapOption"
        }

        data object KenoGridchecker: KenoFlag(
            "ff_keno_isGridcheckerEnabled"
        ) {
            override fun toString() = "Gridchecker"
        }

        data object KenoOnlinePdj: KenoFlag(
            "ff_keno_isOnlinePdjEnabled",
            description = "Activer l'accès à la fonctionnalité de création de prise de jeu en ligne Keno"
        ) {
            override fun toString() = "OnlinePdj"
        }

        data object KenoRetailPdj: KenoFlag(
            "ff_keno_isRetailPdjEnabled",
            description = "Activer l'accès à la fonctionnalité de création de prise de jeu PDV Keno"
        ) {
            override fun toString() = "RetailPdj"
        }

        data object KenoResult: KenoFlag(
            "ff_keno_isResultEnabled",
            description = "Activer l'accès à la fonctionnalité des résultats de tirage Keno"
        ) {
            override fun toString() = "Result"
        }

        /**
         * Unlike its siblings, this object's name ends in Flag and carries no short name before
         * it. The key ff_keno_is2025Enabled still follows the group pattern.
         */
        data object Keno2025Flag: KenoFlag(
            "ff_keno_is2025Enabled",
            description = "Activer la nouvelle formule Keno 2025 à partir de sa date de début"
        ) {
            /**
             * This toString consists of digits only, unlike every other short name in the file.
             * Anything that prints or compares these names sees the bare text 2025.
             */
            override fun toString() = "2025"
        }
    }

    /**
     * Crescendo's flags are read through FeatureSettings, not RemoteConfig.
     */
    sealed class CrescendoFlag(
        override val key: String,
        description: String
    ) : FeatureFlag2(key, description) {
        /**
         * Both Crescendo objects are named without the group word: OnlinePdjFlag and ResultFlag.
         * Writing them as CrescendoFlag.OnlinePdjFlag keeps the game visible, since toString gives
         * only OnlinePdj.
         */
        data object OnlinePdjFlag: CrescendoFlag(
            "ff_crescendo_isOnlinePdjEnabled",
            description = "Activer l'accès à la fonctionnalité de création de prise de jeu en ligne Crescendo"
        ) {
            override fun toString() = "OnlinePdj"
        }

        /**
         * Its description is required, because CrescendoFlag declares no default. The key follows
         * ff_crescendo_isResultEnabled.
         */
        data object ResultFlag: CrescendoFlag(
            "ff_crescendo_isResultEnabled",
            description = "Activer l'accès à la fonctionnalité des résultats de tirage Crescendo"
        ) {
            override fun toString() = "Result"
        }
    }

    /**
     * description is required here, as in CrescendoFlag and SuperLotoFlag. The group has four
     * BetRecapRevision objects (Speedy, Classic, QuickFlash, UpsellFlash) plus OnlinePdj. It has
     * no JalvaRel variant.
     */
    sealed class GrandLotoFlag(
        override val key: String,
        description: String
    ) : FeatureFlag2(key, description) {
        /**
         * The BetRecapRevision keys use the lowercase prefix ff_grandloto_, for example
         * ff_grandloto_isBetRecapRevisionSpeedyEnabled.
         */
        data object GrandLotoBetRecapRevisionSpeedy: GrandLotoFlag(
            "ff_grandloto_isBetRecapRevisionSpeedyEnabled",
            description = "Autoriser l'accès au nouveau parcours de récap prise de jeu Grand Loto® depuis le mode Flash Rapide"
        ) {
            override fun toString() = "BetRecapRevisionSpeedy"
        }

        data object GrandLotoBetRecapRevisionClassic: GrandLotoFlag(
            "ff_grandloto_isBetRecapRevisionClassicEnabled",
            description = "Autoriser l'accès au nouveau parcours de récap prise de jeu Grand Loto® depuis le mode Classique"
        ) {
            override fun toString() = "BetRecapRevisionClassic"
        }

        data object GrandLotoBetRecapRevisionQuickFlash: GrandLotoFlag(
            "ff_grandloto_isBetRecapRevisionQuickFlashEnabled",
            description = "Autoriser l'accès au nouveau parcours de récap prise de jeu Grand Loto® depuis un flash rapide initié sur la homepage"
        ) {
            override fun toString() = "BetRecapRevisionQuickFlash"
        }

        data object GrandLotoBetRecapRevisionUpsellFlash: GrandLotoFlag(
            "ff_grandloto_isBetRecapRevisionUpsellFlashEnabled",
            description = "Activer l'ajout de grilles flash en page récap prise de jeu Grand Loto®"
        ) {
            override fun toString() = "BetRecapRevisionUpsellFlash"
        }

        /**
         * Unlike its siblings, this key writes the prefix as ff_grandLoto_, with a capital L.
         * Kotlin string comparison is case-sensitive, so ff_grandLoto_ and ff_grandloto_ are
         * different strings.
         */
        data object GrandLotoOnlinePdj: GrandLotoFlag(
            "ff_grandLoto_isOnlinePdjEnabled",
            description = "Activer l'accès à la fonctionnalité de création de prise de jeu en ligne Grand Loto®"
        ) {
            override fun toString() = "OnlinePdj"
        }
    }

    /**
     * This group mirrors GrandLotoFlag object for object: the same five short names, required
     * descriptions, and keys under ff_superloto_.
     */
    sealed class SuperLotoFlag(
        override val key: String,
        description: String
    ) : FeatureFlag2(key, description) {
        data object SuperLotoBetRecapRevisionSpeedy: SuperLotoFlag(
            "ff_superloto_isBetRecapRevisionSpeedyEnabled",
            description = "Autoriser l'accès au nouveau parcours de récap prise de jeu Super Loto® depuis le mode Flash Rapide"
        ) {
            override fun toString() = "BetRecapRevisionSpeedy"
        }

        data object SuperLotoBetRecapRevisionClassic: SuperLotoFlag(
            "ff_superloto_isBetRecapRevisionClassicEnabled",
            description = "Autoriser l'accès au nouveau parcours de récap prise de jeu Super Loto® depuis le mode Classique"
        ) {
            override fun toString() = "BetRecapRevisionClassic"
        }

        data object SuperLotoBetRecapRevisionQuickFlash: SuperLotoFlag(
            "ff_superloto_isBetRecapRevisionQuickFlashEnabled",
            description = "Autoriser l'accès au nouveau parcours de récap prise de jeu Super Loto® depuis un flash rapide initié sur la homepage"
        ) {
            override fun toString() = "BetRecapRevisionQuickFlash"
        }

        data object SuperLotoBetRecapRevisionUpsellFlash: SuperLotoFlag(
            "ff_superloto_isBetRecapRevisionUpsellFlashEnabled",
            description = "Activer l'ajout de grilles flash en page récap prise de jeu Super Loto®"
        ) {
            override fun toString() = "BetRecapRevisionUpsellFlash"
        }

        /**
         * As with GrandLotoOnlinePdj, this key writes the prefix with a capital letter,
         * ff_superLoto_, while its four siblings use ff_superloto_. The strings differ in case.
         */
        data object SuperLotoOnlinePdj: SuperLotoFlag(
            "ff_superLoto_isOnlinePdjEnabled",
            description = "Activer l'accès à la fonctionnalité de création de prise de jeu en ligne Super Loto®"
        ) {
            override fun toString() = "OnlinePdj"
        }
    }

    /**
     * Every PrestoFlag object passes only a key, so every description in this group is the empty
     * default.
     */
    sealed class PrestoFlag(
        override val key: String,
        description: String = ""
    ) : FeatureFlag2(key, description) {
        /**
         * Keys follow ff_presto_is<Name>Enabled, and here the name equals toString. For example,
         * Qod gives ff_presto_isQodEnabled.
         */
        data object PrestoQod: PrestoFlag(
            "ff_presto_isQodEnabled"
        ) {
            override fun toString() = "Qod"
        }

        data object PrestoMle: PrestoFlag(
            "ff_presto_isMleEnabled"
        ) {
            override fun toString() = "Mle"
        }

        data object PrestoMbj: PrestoFlag(
            "ff_presto_isMbjEnabled"
        ) {
            override fun toString() = "Mbj"
        }

        data object PrestoQvgdm: PrestoFlag(
            "ff_presto_isQvgdmEnabled"
        ) {
            override fun toString() = "Qvgdm"
        }

        data object PrestoApoal: PrestoFlag(
            "ff_presto_isApoalEnabled"
        ) {
            override fun toString() = "Apoal"
        }

        /**
         * This is the one object in the file whose key name differs from its toString: the key
         * spells SixCarats, while toString returns SixCR.
         */
        data object PrestoSixCR: PrestoFlag(
            "ff_presto_isSixCaratsEnabled"
        ) {
            override fun toString() = "SixCR"
        }
    }

    /**
     * SDK flags pass only keys, so each description is empty. Keys follow ff_sdk_is<Name>Enabled,
     * with <Name> equal to toString.
     */
    sealed class SdkFlag(
        override val key: String,
        description: String = ""
    ): FeatureFlag2(key, description) {
        data object SdkAdjust: SdkFlag(
            "ff_sdk_isAdjustEnabled"
        ) {
            override fun toString() = "Adjust"
        }

        data object SdkBatch: SdkFlag(
            "ff_sdk_isBatchEnabled"
        ) {
            override fun toString() = "Batch"
        }

        data object SdkSolraren: SdkFlag(
            "ff_sdk_isSolrarenEnabled"
        ) {
            override fun toString() = "Solraren"
        }

        data object SdkEulerian: SdkFlag(
            "ff_sdk_isEulerianEnabled"
        ) {
            override fun toString() = "Eulerian"
        }

        data object SdkLanmetix: SdkFlag(
            "ff_sdk_isLanmetixEnabled"
        ) {
            override fun toString() = "Lanmetix"
        }

        /**
         * PianoAnalytics keeps its full compound name both in the key
         * ff_sdk_isPianoAnalyticsEnabled and in toString.
         */
        data object SdkPianoAnalytics: SdkFlag(
            "ff_sdk_isPianoAnalyticsEnabled"
        ) {
            override fun toString() = "PianoAnalytics"
        }
    }
}
