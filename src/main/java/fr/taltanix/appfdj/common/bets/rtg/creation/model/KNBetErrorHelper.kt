/*
 * Builds the error popups shown while a bet is being created, each as a KNErrorModel with an error
 * id, a priority, French title and message texts, button labels and an optional route for the
 * primary button. Fixed cases are properties whose getters build a new model on every read. Cases
 * that name the game take a KNGameTypeEnum and put its title into the text at call time. Every
 * entry goes through the private builder at the end of the file, which maps error, primaryButton,
 * secondaryButton and action onto id, positiveAction, negativeAction and positiveRoute. The object
 * holds no fields, so no state is shared between calls.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model

import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.core.data.error.KNErrorPriorityEnum
import fr.taltanix.appfdj.common.core.data.game.title
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNAction
import fr.taltanix.appfdj.common.core.model.error.KNErrorModel
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelEnum

/**
 * Stateless singleton: nothing is cached, so each read or call gives its own instance, and two
 * reads of one property never return the same object.
 */
object KNBetErrorHelper {
    /**
     * The game's title is put into the message when this is called. The primary button is routed
     * to KNJalvaRelHistory, and the secondary label gets no route of its own.
     */
    fun getJalvaRelAlreadyRegistered(gameType: KNGameTypeEnum) = KNErrorModel(
        error = KNBetErrorModelEnum.ABO_PLUS_REGISTERED,
        priority = KNErrorPriorityEnum.MEDIUM,
        title = "Abonnement illimité ABO+",
        message = "Vous êtes déjà détenteur d’un abonnement illimité ABO+ ${gameType.title}. Pour souscrire à un nouvel abonnement vous devez tout d'abord résilier l'abonnement en cours. La résiliation sera effective immédiatement (excepté pour les prises de jeu préalablement débitées qui seront maintenues).",
        warning = true,
        primaryButton = "Résilier",
        secondaryButton = "Annuler",
        action = KNBetAction.KNJalvaRelHistory,
    )

    /**
     * Declared with get() rather than an initializer, so a fresh model is built on each access
     * instead of one being held by the object. It has a single OK button and no route.
     */
    val jalvaRelClosed
        get() = KNErrorModel(
            error = KNBetErrorModelEnum.ABO_PLUS_CLOSED,
            priority = KNErrorPriorityEnum.MEDIUM,
            title = "ABO+ indisponible",
            message = "ABO+ n'est pas disponible pour le moment, veuillez modifier votre prise de jeu",
            primaryButton = "OK",
        )

    /**
     * The primary button routes to KNBetLimit.KNInit. Here, as in every two-button entry, only the
     * primary button can carry a route, because the builder has no slot for a second one.
     */
    val accountBetLimitRequired
        get() = KNErrorModel(
            error = KNBetErrorModelEnum.CONFIGURE_LIMIT,
            priority = KNErrorPriorityEnum.MEDIUM,
            title = "Limite de mise non configurée",
            message = "Pour jouer, vous devez d'abord configurer votre limite de mise",
            warning = true,
            primaryButton = "Configurer",
            secondaryButton = "Annuler",
            action = KNBetAction.KNBetLimit.KNInit,
        )

    /**
     * accountBlocked and accountBlockedPerben share the ACCOUNT_BLOCKED id and differ only in
     * title and message, so code that branches on the id treats them alike.
     */
    val accountBlocked
        get() = KNErrorModel(
            error = KNBetErrorModelEnum.ACCOUNT_BLOCKED,
            priority = KNErrorPriorityEnum.MEDIUM,
            title = "Compte bloqué",
            message = "Vous ne pouvez pas jouer car votre compte est bloqué. Pour plus d'informations, vous pouvez contacter notre Service Client.",
            primaryButton = "OK",
        )

    val accountBlockedPerben
        get() = KNErrorModel(
            error = KNBetErrorModelEnum.ACCOUNT_BLOCKED,
            priority = KNErrorPriorityEnum.MEDIUM,
            title = "Compte joueur non validé",
            message = "Vous pourrez bientôt accéder à cette fonctionnalité, une fois votre compte joueur validé.",
            primaryButton = "OK",
        )

    /**
     * Routes to KNBetLimit.KNReached, the sibling of the KNInit action used by
     * accountBetLimitRequired. The two entries also differ in id: LIMIT_REACHED versus
     * CONFIGURE_LIMIT.
     */
    val accountLimitsReached
        get() = KNErrorModel(
            error = KNBetErrorModelEnum.LIMIT_REACHED,
            priority = KNErrorPriorityEnum.MEDIUM,
            title = "Limite atteinte",
            message = "Vous avez dépassé votre limite de mise. Modifiez votre prise de jeu ou vérifiez votre compteur dans votre compte joueur, rubrique \"Limites & Pratique de jeu\".",
            warning = true,
            primaryButton = "Gérer mes limites",
            secondaryButton = "Annuler",
            action = KNBetAction.KNBetLimit.KNReached,
        )

    /**
     * The primary button routes to KNCredit.KNInit; the secondary one carries a label only.
     */
    val accountNotEnoughBetRetryable: KNErrorModel
        get() = KNErrorModel(
            error = KNBetErrorModelEnum.CREDIT,
            priority = KNErrorPriorityEnum.MEDIUM,
            title = "Solde insuffisant",
            message = "Votre solde est insuffisant pour participer à ce jeu. Pour jouer, veuillez créditer votre compte ExampleCo®.",
            warning = true,
            primaryButton = "Créditer",
            secondaryButton = "Annuler",
            action = KNBetAction.KNCredit.KNInit,
        )

    /**
     * The only fixed property with HIGH priority. It has no title, so the builder's empty default
     * is used, and its single retry-labelled button has no action attached.
     */
    val apiConfig: KNErrorModel
        get() = KNErrorModel(
            error = KNBetErrorModelEnum.CONFIG,
            priority = KNErrorPriorityEnum.HIGH,
            message = "Un problème est survenu lors du chargement de votre jeu",
            warning = true,
            primaryButton = "Réessayer",
        )

    /**
     * apiFlash and apiFlashMultiple share the FLASH id and LOW priority and differ only in the
     * feature named in the message.
     */
    val apiFlash: KNErrorModel
        get() = KNErrorModel(
            error = KNBetErrorModelEnum.FLASH,
            priority = KNErrorPriorityEnum.LOW,
            message = "Flash est momentanément indisponible",
            warning = true,
            primaryButton = "Réessayer",
        )

    val apiFlashMultiple: KNErrorModel
        get() = KNErrorModel(
            error = KNBetErrorModelEnum.FLASH,
            priority = KNErrorPriorityEnum.LOW,
            message = "Flash Multiple est momentanément indisponible",
            warning = true,
            primaryButton = "Réessayer",
        )

    /**
     * Shares the LAST_BET id with noLastBet. Going by their messages, this one covers the feature
     * being down, while noLastBet covers a player with no earlier bet.
     */
    val apiLastBet: KNErrorModel
        get() = KNErrorModel(
            error = KNBetErrorModelEnum.LAST_BET,
            priority = KNErrorPriorityEnum.LOW,
            message = "Dernier jeu est momentanément indisponible",
            warning = true,
            primaryButton = "Réessayer",
        )

    /**
     * The two ...Cancelled entries share AUTHENTICATION_REQUIRED and the same message, and the two
     * ...FF entries share AUTHENTICATION_FF. The LastBet variants are LOW priority with no title,
     * while the ValidateBet variants are MEDIUM with a title.
     */
    val authenticationLastBetCancelled: KNErrorModel
        get() = KNErrorModel(
            error = KNBetErrorModelEnum.AUTHENTICATION_REQUIRED,
            priority = KNErrorPriorityEnum.LOW,
            message = "Vous devez vous connecter pour utiliser cette fonctionnalité",
            primaryButton = "OK"
        )

    val authenticationLastBetFF: KNErrorModel
        get() = KNErrorModel(
            error = KNBetErrorModelEnum.AUTHENTICATION_FF,
            priority = KNErrorPriorityEnum.LOW,
            message = "Cette fonctionnalité est momentanément indisponible",
            primaryButton = "OK"
        )

    /**
     * The primary button is labelled for sign-in, but no action is passed, so positiveRoute stays
     * null for this model.
     */
    val authenticationValidateBetCancelled: KNErrorModel
        get() = KNErrorModel(
            error = KNBetErrorModelEnum.AUTHENTICATION_REQUIRED,
            priority = KNErrorPriorityEnum.MEDIUM,
            title = "Connexion nécessaire",
            message = "Vous devez vous connecter pour utiliser cette fonctionnalité",
            warning = true,
            primaryButton = "Se connecter",
            secondaryButton = "OK",
        )

    val authenticationValidateBetFF: KNErrorModel
        get() = KNErrorModel(
            error = KNBetErrorModelEnum.AUTHENTICATION_FF,
            priority = KNErrorPriorityEnum.MEDIUM,
            title = "Une erreur est survenue",
            message = "La prise de jeu est momentanément indisponible, veuillez réessayer plus tard",
            primaryButton = "OK"
        )

    /**
     * Both strings are inserted as given, and option appears in both title and message. For
     * example, option "A" with incompatibilities "B, C" gives the title "A incompatible" and the
     * message "A n'est pas compatible avec B, C". The caller must join the incompatible options
     * into one string beforehand.
     */
    fun getBetOptionsIncompatibility(option: String, incompatibilities: String) = KNErrorModel(
        error = KNBetErrorModelEnum.GAME_OPTIONS,
        priority = KNErrorPriorityEnum.MEDIUM,
        title = "$option incompatible",
        message = "$option n'est pas compatible avec $incompatibilities",
        primaryButton = "OK"
    )

    /**
     * The preference title is read once and used in both texts. Only the title line uses it
     * lowercased; the message uses it unchanged.
     */
    fun getBetPreferenceFeatureFlipped(gameType: KNGameTypeEnum, betPreference: KNBetPreferenceEnum): KNErrorModel {
        // This local is only read for interpolation; the title = argument below is the builder's
        // parameter name, not this value.
        val title = betPreference.title
        return KNErrorModel(
            error = KNBetErrorModelEnum.BET_PREFERENCE_FEATURE_FLIPPED,
            priority = KNErrorPriorityEnum.MEDIUM,
            title = "Mode ${title.lowercase()} indisponible",
            message = "${gameType.title} en mode $title est momentanément indisponible, veuillez réessayer plus tard.",
            warning = false,
            primaryButton = "OK"
        )
    }

    /**
     * The counts in the message are fixed text. Nothing here checks a grid, so the caller decides
     * when this model applies.
     */
    val cappedGrids
        get() = KNErrorModel(
            error = KNBetErrorModelEnum.CAPPED_GRIDS,
            priority = KNErrorPriorityEnum.MEDIUM,
            title = "Enregistrement impossible",
            message = "Pour chaque tirage, une même combinaison à 8, 9 ou 10 numéros ne peut pas être jouée plus de 35 fois. Une ou plusieurs de vos combinaisons a dépassé ce plafond pour un des tirages sélectionnés, c'est pourquoi votre grille ne peut être validée. Nous vous invitons à modifier les numéros de votre grille.",
            primaryButton = "OK"
        )

    /**
     * Has the same title as getGameNotAvailable, but its own DAYEND id and a message asking the
     * player to retry later.
     */
    fun getDayEnd(gameType: KNGameTypeEnum) = KNErrorModel(
        error = KNBetErrorModelEnum.DAYEND,
        priority = KNErrorPriorityEnum.MEDIUM,
        title = "Prise de Jeu indisponible",
        message = "La prise de jeu ${gameType.title} est momentanément indisponible, veuillez réessayer plus tard.",
        primaryButton = "OK",
    )

    val drawInProgress
        get() = KNErrorModel(
            error = KNBetErrorModelEnum.DRAW_BREAK,
            priority = KNErrorPriorityEnum.MEDIUM,
            title = "Tirage en cours",
            message = "Les prises de jeu sont clôturées. Veuillez réessayer ultérieurement.",
            primaryButton = "OK",
        )

    /**
     * getGameClosed, getGameNotAvailable and getGameNotAvailableBlocking all use GAME_CLOSED.
     * getGameClosed and the Blocking variant are HIGH priority, getGameNotAvailable is MEDIUM, and
     * only getGameClosed has no title.
     */
    fun getGameClosed(gameType: KNGameTypeEnum) = KNErrorModel(
        error = KNBetErrorModelEnum.GAME_CLOSED,
        priority = KNErrorPriorityEnum.HIGH,
        message = "Le jeu ${gameType.title} est temporairement indisponible. Merci de bien vouloir nous excuser pour la gêne occasionnée. A très bientôt !",
        primaryButton = "OK",
    )

    /**
     * HIGH priority with no title, like getGameClosed, but with its own GAME_FEATURE_FLIPPED id.
     */
    fun getGameFeatureFlipped(gameType: KNGameTypeEnum) = KNErrorModel(
        error = KNBetErrorModelEnum.GAME_FEATURE_FLIPPED,
        priority = KNErrorPriorityEnum.HIGH,
        message = "Votre jeu ${gameType.title} est momentanément indisponible, veuillez réessayer plus tard.",
        warning = true,
        primaryButton = "OK",
    )

    fun getGameNotAvailable(gameType: KNGameTypeEnum) = KNErrorModel(
        error = KNBetErrorModelEnum.GAME_CLOSED,
        priority = KNErrorPriorityEnum.MEDIUM,
        title = "Prise de Jeu indisponible",
        message = "La prise de jeu ${gameType.title} est indisponible.",
        primaryButton = "OK",
    )

    fun getGameNotAvailableBlocking(gameType: KNGameTypeEnum) = KNErrorModel(
        error = KNBetErrorModelEnum.GAME_CLOSED,
        priority = KNErrorPriorityEnum.HIGH,
        title = "Prise de Jeu clôturée",
        message = "La prise de jeu ${gameType.title} est actuellement clôturée.",
        primaryButton = "OK",
    )

    /**
     * Both parameters have defaults. getGeneric() gives MEDIUM priority with the standard
     * technical-error text, while getGeneric(KNErrorPriorityEnum.HIGH, "Texte") keeps HIGH and
     * "Texte". Only null selects the standard text; an empty string is passed through as it is.
     */
    fun getGeneric(priority: KNErrorPriorityEnum = KNErrorPriorityEnum.MEDIUM, message: String? = null) =
        KNErrorModel(
            error = KNBetErrorModelEnum.GENERIC,
            priority = priority,
            title = "Une erreur est survenue",
            message = message
                ?: "En raison d'une erreur technique votre demande n'a pas pu aboutir. Veuillez réessayer ultérieurement.",
            primaryButton = "OK",
        )

    val multichancesClosed
        get() = KNErrorModel(
            error = KNBetErrorModelEnum.MULTICHANCES_CLOSED,
            priority = KNErrorPriorityEnum.MEDIUM,
            title = "Pack Multichances indisponible",
            message = "Votre pack Multichances n'est plus disponible, veuillez réessayer plus tard",
            primaryButton = "OK"
        )

    val noLastBet: KNErrorModel
        get() = KNErrorModel(
            error = KNBetErrorModelEnum.LAST_BET,
            priority = KNErrorPriorityEnum.LOW,
            message = "Vous devez déjà avoir réalisé une prise de jeu pour utiliser cette fonctionnalité",
            primaryButton = "OK"
        )

    /**
     * The game is named from gameType. The primary button routes to KNBetHistory so the player can
     * check the pending bet before retrying.
     */
    fun getPendingGameSecurity(gameType: KNGameTypeEnum) = KNErrorModel(
        error = KNBetErrorModelEnum.PENDING_GAME_SECURITY,
        priority = KNErrorPriorityEnum.MEDIUM,
        title = "Une erreur est survenue",
        message = "Une prise de jeu ${gameType.title} est actuellement en cours de validation. Vérifiez votre historique de jeux avant de réessayer.",
        primaryButton = "Voir mon historique",
        secondaryButton = "Annuler",
        action = KNBetAction.KNBetHistory
    )

    /**
     * A single-button model whose button routes to KNBetAction.Exit, with LOW priority and no
     * title.
     */
    val validationInProgress
        get() = KNErrorModel(
            error = KNBetErrorModelEnum.VALIDATION_IN_PROGRESS,
            priority = KNErrorPriorityEnum.LOW,
            message = "Votre prise de jeu est en cours de validation. Si vous quittez cet écran, vérifiez votre historique avant de renouveler votre prise de jeu.",
            primaryButton = "Quitter",
            action = KNBetAction.Exit
        )
}

/**
 * Builds a KNErrorModel from the names used above: error is its id, the primary and secondary
 * buttons its positive and negative actions, and action the route of the primary button.
 * KNErrorModel has no warning flag, so warning is not kept.
 */
private fun KNErrorModel(
    error: KNErrorModelEnum,
    priority: KNErrorPriorityEnum,
    title: String = "",
    message: String,
    warning: Boolean = false,
    primaryButton: String = "",
    secondaryButton: String? = null,
    action: KNAction? = null,
) = KNErrorModel(
    id = error,
    priority = priority,
    title = title,
    message = message,
    positiveAction = primaryButton,
    negativeAction = secondaryButton,
    positiveRoute = action,
)
