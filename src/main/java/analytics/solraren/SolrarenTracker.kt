package analytics.solraren

import pages.buildPageName
import analytics2.TrackerBase
import app.betting.model.FeatureFlag2
import app.catalog.RemoteConfig
import app.offer.codes.toChannelCode
import app.session3.GetUserBankrollUseCase
import app.session3.SessionState
import app.util.VersionNameFormatter
import app.util5.toFlag
import app.version.aldatra.AppVersionChecker
import app.version.aldatra.AppVersionProvider
import buildconfig.BuildConfig
import eb.a_2
import privacy.PrivacyStore

/**
 * Mesure l'activité de l'utilisateur dans Solraren.
 *
 * ## Dépendances
 *
 * @property dataSource Appelle les méthodes du SDK Solraren.
 * @property buildConfig Configuration de l'application durant la compilation.
 * @property privacyDataSource Préférences de l'utilisateur.
 * @property featureFlippingRepository Gestion des features flippings (ici : Solraren).
 * @property getAppPreviousInstalledVersionUseCase Version précédente de l'application.
 * @property isAppFirstLaunchUseCase L'application a été lancée pour la première fois.
 * @property getAppMajorVersionUseCase Version majeure de l'application.
 * @property isUserConnectedUseCase L'utilisateur est connecté.
 * @property getUserValidationStatusUseCase État de validation de l'utilisateur.
 *
 * @see TrackerBase
 * @see SolrarenDataSource
 */
class SolrarenTracker(
  private val dataSource: SolrarenDataSource,
  private val buildConfig: BuildConfig,
  private val privacyDataSource: PrivacyStore,
  private val featureFlippingRepository: RemoteConfig,
  private val getAppPreviousInstalledVersionUseCase: AppVersionProvider,
  private val isAppFirstLaunchUseCase: AppVersionChecker,
  private val getAppMajorVersionUseCase: VersionNameFormatter,
  private val isUserConnectedUseCase: SessionState,
  private val getUserValidationStatusUseCase: GetUserBankrollUseCase
) : analytics2.TrackerBase() {

  /**
   * isTracking lives in the companion object, so it is shared by every tracker instance in the
   * process. One start() call turns tracking on or off for all of them.
   */
  companion object {
    // Pair<Index, Name>
    private var isTracking = false
    /**
     * These are the index and name pairs sent with every page view. Caller vars reuse this list,
     * so they should not take indexes 1 or 2.
     */
    private val USER_LOGGED_VAR: Pair<Int, String> = Pair(1, "user_logged")
    private val USER_CUSTOMER_STATUS_VAR: Pair<Int, String> = Pair(2, "user_customer_status")
  }

  /**
   * Consent is read on every call, so withdrawing it stops hits at once, even while isTracking is
   * still true.
   */
  fun isEnabled() = privacyDataSource.isStatsAccepted()

  /**
   * Envoi le hit de transaction au SDK Solraren.
   */
  fun sendTransaction(bet: Float, id: String) {
    this.runIfTracking {
      this.dataSource.sendTransaction(bet, id)
    }
  }

  /**
   * Envoi une dynamicVar à Solraren.
   */
  fun sendDynamicVar(dynamicVar: SolrarenDynamicVar) {
    this.runIfTracking {
      this.dataSource.sendDynamicVar(dynamicVar)
    }
  }

  /**
   * Exécute le bloc de code passé en paramètre si l'utilisateur a donné son consentement
   * et que [start] a correctement initialisé Solraren.
   */
  private fun runIfTracking(tracker: () -> Unit) {
    // Both current consent and a successful start() are required before anything reaches the SDK.
    if (this.isEnabled() && analytics.solraren.SolrarenTracker.Companion.isTracking) {
      tracker()
    }
  }

  /**
   * Commence le tracking Solraren.
   *
   * Si l'utilisateur n'a pas donné son consentement pour le tracking ou que le feature flipping Solraren
   * est désactivé :
   * - désactive Solraren
   * - ignore le tracking d'événement jusqu'au prochain appel à `start()`
   *
   * ## S'occupe aussi de :
   * - Ajouter 3 dynamicVars avec se données :
   *    - `environnement`: l'environnement de l'application (`prod` ou `integ`).
   *    - `statut_session`: l'état de la session utilisateur (`new_session` , `returning_visitor` ou `new_session_after_update`).
   *    - `app_version`: la version de l'application.
   */
  override fun start() {
    if (this.isEnabled() && featureFlippingRepository.isEnabled(FeatureFlag2.SdkFlag.SdkSolraren)) {
      val isInitialized = this.dataSource.initialize()

      if (isInitialized) {
        // This must be set before the vars are sent, because sendDynamicVar goes through
        // runIfTracking and would otherwise drop them.
        isTracking = true
        // Ajout des dynamicVars globaux
        buildDynamicVars().forEach(this::sendDynamicVar)
      }
    } else {
      // disable() runs whenever consent or the flag is off, even if the SDK was never initialized.
      this.dataSource.disable()
      analytics.solraren.SolrarenTracker.Companion.isTracking = false
    }
  }

  fun createConnectionTypeVar(isBiometricConnection: Boolean): SolrarenDynamicVar {
    return SolrarenDynamicVar(
      name = "type_de_connexion",
      value = if (isBiometricConnection) "biometrique" else "manuelle"
    )
  }

  fun sendPageView(
    chapters: Array<String>,
    customVars: List<SolrarenCustomVar> = emptyList()
  ) {
    this.runIfTracking {
      val pageId = buildPageName(chapters)
      // A new list is built for each call, so caller vars are appended without leaking into later
      // page views. Duplicate indexes are not filtered.
      val solrarenCustomVars = buildCustomVars()

      // Ajout des customVars spécifiques à l'envoi
      customVars.forEach {
        solrarenCustomVars.add(
          a_2(it.index, it.name, it.value)
        )
      }

      this.dataSource.sendPageView(pageId, solrarenCustomVars)
    }
  }

  /**
   * Construit une liste de dynamicVars (envoyées au démarrage du tracking).
   */
  private fun buildDynamicVars(): List<SolrarenDynamicVar> {
    // Only release builds report "prod"; every other build reports "integ".
    val isRelease = buildConfig.isRelease
    val environnement = if (isRelease) "prod" else "integ"
    val appVersion =
      getAppMajorVersionUseCase.normalizeVersion(buildConfig.displayVersion)

    // The branches are checked in order, so isUpdateRequired wins over the version check. If the
    // previous version name equals the normalized current one, for example both "3", the result is
    // returning_visitor. Any other value gives new_session_after_update.
    val statutSession: String = when {
      // Premier lancement de l'application.
      isAppFirstLaunchUseCase.isUpdateRequired -> "new_session"
      // Même version que lors du lancement précédent.
      getAppPreviousInstalledVersionUseCase.versionName == appVersion -> "returning_visitor"
      // Session après une mise à jour de l'application.
      else -> "new_session_after_update"
    }

    return listOf(
      /** Identification de l'environnement (intégration, prod ...) */
      SolrarenDynamicVar("environnement", environnement),
      /** Statut de la session (`new_session`, `returning_visitor` ou `new_session_after_update`). */
      SolrarenDynamicVar("statut_session", statutSession),
      /** Version de l'application. */
      SolrarenDynamicVar("app_version", appVersion),
    )
  }

  /**
   * Construit une liste de customVars (à envoyer en paramètre lors d'un [sendPageView]).
   */
  private fun buildCustomVars(): MutableList<a_2> {
    val customs: MutableList<a_2> = mutableListOf(
      /** Indique si l'utilisateur est connecté. */
      a_2(
        USER_LOGGED_VAR.first,
        USER_LOGGED_VAR.second,
        isUserConnectedUseCase.isLoggedIn().toFlag()
      )
    )

    // The customer status var is added only when bankroll is non-null; otherwise page views carry
    // user_logged alone.
    val customerStatus = getUserValidationStatusUseCase()

    customerStatus?.let {
      /** Statut client de l'utilisateur. */
      customs.add(
        a_2(
          USER_CUSTOMER_STATUS_VAR.first,
          USER_CUSTOMER_STATUS_VAR.second,
          it.toChannelCode()
        )
      )
    }

    return customs
  }
}
