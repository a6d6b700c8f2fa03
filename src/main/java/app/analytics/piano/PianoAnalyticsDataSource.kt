package app.analytics.piano

import analytics2.ConsentState
import core.dispatchers.CoroutineDispatchers
import io.piano.android.analytics.PianoAnalytics
import app.analytics2.ContextProperty
import app.analytics2.Event
import app.analytics2.Property
import io.piano.android.analytics.model.PropertyName
import io.piano.android.analytics.model.User
import io.piano.android.consents.PianoConsents
import app.consent.ConsentMode
import app.consent.Purpose
import kotlinx.coroutines.withContext
import timber.log.Timber

class PianoAnalyticsDataSource(
    private val pianoAnalyticsClientBuilder: PianoAnalyticsClientBuilder,
    private val coroutineDispatcherProvider: CoroutineDispatchers,
) {
    companion object {
        private const val PIANO_TAG = "PianoAnalyticsDataSource"
    }

    private val notInitializedMessage = "PianoAnalytics n'est pas initialisé"

    /**
     * Envoie un événement configuré à PianoAnalytics avec gestion des erreurs.
     *
     * @param eventName Le nom de l'événement à envoyer.
     * @param properties Les propriétés associées à l'événement.
     * @param errorMessage Le message d'erreur à utiliser en cas d'échec.
     */
    private fun sendEvent(
        eventName: String,
        properties: Array<Property>,
        errorMessage: String,
    ) {
        // A missing instance is only logged, and any failure is logged with the full property
        // list. Tracking calls therefore never throw.
        runCatching {
            getPianoAnalytics()?.sendEvents(
                Event.Builder(eventName)
                    .addProperties(*properties)
                    .build()
            ) ?: run {
                Timber.tag(PIANO_TAG).w(notInitializedMessage)
            }
        }.onFailure { exception ->
            Timber.tag(PIANO_TAG).e(
                exception,
                "$errorMessage: ${properties.contentToString()}"
            )
        }
    }

    /**
     * Récupère l'instance de PianoAnalytics.
     *
     * @return L'instance de PianoAnalytics si elle est disponible, sinon null.
     */
    private fun getPianoAnalytics(): PianoAnalytics? {
        return pianoAnalyticsClientBuilder.getPianoAnalytics()
    }

    /**
     * Récupère l'instance de PianoConsents.
     *
     * @return L'instance de PianoConsents si elle est disponible, sinon null.
     */
    private fun getPianoConsents(): PianoConsents? {
        return pianoAnalyticsClientBuilder.getPianoConsents()
    }

    /**
     * This runs on the IO dispatcher and returns null when no instance is available. It is not
     * wrapped in runCatching, so an exception from getVisitorId reaches the caller.
     */
    suspend fun getVisitorId(): String? = withContext(coroutineDispatcherProvider.ioDispatcher) {
        getPianoAnalytics()?.getVisitorId()
    }

    /**
     * Recupere le mode de consentement actuel.
     *
     * @return Le mode de consentement sous forme de chaîne de caractères. Retourne l'alias du mode ESSENTIAL
     *         s'il n'est pas disponible ou en cas d'échec.
     */
    fun getConsentMode(): String {
        // Only the ADVERTISING purpose is read. A missing instance, a missing purpose or any
        // exception all yield the ESSENTIAL alias, so callers always get a string.
        return runCatching {
            getPianoConsents()?.consents?.get(Purpose.adPurpose)?.mode?.alias
                ?: ConsentMode.ESSENTIAL.alias
        }.getOrElse {
            Timber.tag(PIANO_TAG).e(
                it,
                "Une erreur est survenue lors de la récupération du mode de consentement"
            )
            ConsentMode.ESSENTIAL.alias
        }
    }

    /**
     * Met à jour le mode de consentement.
     *
     * @param consentMode Le nouveau mode de consentement à appliquer.
     */
    fun updateConsentMode(consentMode: ConsentMode) {
        runCatching {
            // The same setAll call used at initialization applies the new mode. With no instance,
            // this is only logged.
            getPianoConsents()?.setAll(consentMode) ?: Timber.tag(PIANO_TAG)
                .w("PianoConsents n'est pas initialisé")
        }.onFailure { exception ->
            Timber.tag(PIANO_TAG)
                .e(
                    exception,
                    "Une erreur est survenue lors de la mise à jour du mode de consentement"
                )
        }
    }

    /**
     * Initialise le consentement par défaut pour PianoAnalytics.
     *
     * @param defaultMode Le mode de consentement par défaut à utiliser.
     * @return `true` si l'initialisation a réussi, sinon `false`.
     */
    fun initDefaultConsent(defaultMode: ConsentState): Boolean {
        // ConsentState is converted to ConsentMode, and the builder's result is returned
        // unchanged.
        return pianoAnalyticsClientBuilder.initialize(defaultMode.toConsentMode())
    }

    /**
     * Ajoute des propriétés générales aux analytics.
     *
     * @param persistent Indique si les propriétés doivent être persistantes.
     */
    fun addGeneralProperties(generalProperties: Array<Property>, persistent: Boolean = true) {
        runCatching {
            // The properties pass as a set, so equal entries collapse into one. persistent
            // defaults to true.
            getPianoAnalytics()?.contextPropertiesStorage?.add(
                ContextProperty(generalProperties.toSet(), persistent)
            ) ?: run {
                Timber.tag(PIANO_TAG).w(notInitializedMessage)
            }
        }.onFailure { exception ->
            Timber.tag(PIANO_TAG)
                .e(
                    exception,
                    "Une erreur est survenue lors de l'ajout des propriétés générales"
                )
        }
    }

    /**
     * Met à jour les informations utilisateur dans PianoAnalytics.
     *
     * @param userID L'identifiant unique de l'utilisateur.
     * @param userCategory La catégorie de l'utilisateur.
     */
    fun setUser(userID: String, userCategory: String?) {
        runCatching {
            // With no instance this does nothing and, unlike sendEvent, logs nothing. userCategory
            // may be null.
            getPianoAnalytics()?.userStorage?.currentUser = User(userID, userCategory)
        }.onFailure { exception ->
            Timber.tag(PIANO_TAG)
                .e(exception, "Une erreur est survenue lors de la mise à jour de l'utilisateur")
        }
    }

    /**
     * Réinitialise les informations utilisateur dans PianoAnalytics.
     */
    fun resetUser() {
        runCatching {
            getPianoAnalytics()?.userStorage?.currentUser = null
        }.onFailure { exception ->
            Timber.tag(PIANO_TAG)
                .e(exception, "Une erreur est survenue lors de la réinitialisation de l'utilisateur")
        }
    }

    /**
     * Suivi de clic
     *
     * @param chapters Les propriétés de chapitre pour le suivi du clic.
     * @param customProperties Les propriétés personnalisées associées au clic.
     */
    fun trackClick(
        chapters: Array<Property>,
        customProperties: Array<Property>,
    ) {
        // Chapter properties come before the custom ones in the event.
        sendEvent(
            eventName = "click.navigation",
            properties = chapters + customProperties,
            errorMessage = "Une erreur est survenue lors de l'envoi du click"
        )
    }

    /**
     * Suivi des interactions internes de type "publisher".
     *
     * @param customProperties Les propriétés personnalisées associées à l'interaction.
     */
    fun trackPublisherImpression(customProperties: Array<Property>) {
        sendEvent(
            eventName = "publisher.impression",
            properties = customProperties,
            errorMessage = "Une erreur est survenue lors de l'envoi du publisher"
        )
    }

    /**
     * Suivi des resultats de recherche internes.
     *
     * @param chapters Les propriétés de chapitre pour le suivi des résultats de recherche.
     * @param customProperties Les propriétés personnalisées associées aux résultats de recherche.
     */
    fun trackInternalSearch(
        chapters: Array<Property>,
        customProperties: Array<Property>,
    ) {
        sendEvent(
            eventName = "internal_search_result.display",
            properties = chapters + customProperties,
            errorMessage = "Une erreur est survenue lors de l'envoi de l'événement de recherche"
        )
    }

    /**
     * Suivi des vues de page
     *
     * @param chapters Les propriétés de chapitre pour le suivi des vues.
     * @param customProperties Les propriétés personnalisées associées à l'affichage de la page.
     * @param userProperties Les propriétés utilisateur associées à l'affichage.
     */
    fun trackPageDisplay(
        chapters: Array<Property>,
        customProperties: Array<Property>,
        userProperties: Array<Property>,
    ) {
        // Properties are concatenated as chapters, then custom, then user.
        sendEvent(
            eventName = "page.display",
            properties = chapters + customProperties + userProperties,
            errorMessage = "Une erreur est survenue lors de l'envoi de la vue"
        )
    }

    /**
     * Suivi de transactions
     *
     * @param productPurchased Les propriétés associées aux produits achetés.
     * @param pageDisplay Les propriétés associées à l'affichage de la page.
     * @param transactionConfirmation Les propriétés associées à la confirmation de transaction.
     * @param customProperties Les propriétés personnalisées associées à la transaction.
     */
    fun trackTransaction(
        productPurchased: Array<Array<Property>>,
        pageDisplay: Array<Property>,
        transactionConfirmation: Array<Property>,
        customProperties: Array<Property>,
    ) {
        // One batch of 2 + N events is sent in this order: page.display, transaction.confirmation,
        // then one product.purchased per product. Every event carries pageDisplay and
        // customProperties. Only page.display gets goal_type "transaction". Three products give 5
        // events, and an empty productPurchased gives 2.
        runCatching {
            val pageDisplayEvent = Event.Builder("page.display")
                .addProperties(
                    *pageDisplay,
                    Property(PropertyName("goal_type").key, "transaction"),
                    *customProperties
                ).build()

            val transactionConfirmationEvent =
                Event.Builder("transaction.confirmation").addProperties(
                    *pageDisplay,
                    *transactionConfirmation,
                    *customProperties
                ).build()

            val multipleProductPurchasedEvent = productPurchased.map { product ->
                Event.Builder("product.purchased").addProperties(
                    *pageDisplay,
                    *product,
                    *customProperties
                ).build()
            }

            // Every event is built before the instance is looked up, and a single sendEvents call
            // follows. A failure while building therefore sends nothing.
            val analytics = getPianoAnalytics()
            val allEvents = listOf(
                pageDisplayEvent,
                transactionConfirmationEvent
            ) + multipleProductPurchasedEvent
            analytics?.sendEvents(*allEvents.toTypedArray())
                ?: Timber.tag(PIANO_TAG).w(notInitializedMessage)
        }.onFailure { exception ->
            Timber.tag(PIANO_TAG)
                .e(exception, "Une erreur est survenue lors de l'envoi de la transaction")
        }
    }
}
