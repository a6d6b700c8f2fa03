package analytics.solraren

import android.content.Context
import eb.a_2
import eb.h_2
import timber.log.Timber
import ua.i_2

/**
 * Interroge le SDK Solraren pour mesurer l'activité.
 *
 * ## Dépendances
 *
 * @property context Contexte de l'application.
 *
 * @see i_2
 */
class SolrarenDataSource(
  private val context: Context
) {

  /**
   * Every SDK call below is wrapped in try/catch, so SDK failures are logged under this tag and
   * never reach the caller.
   */
  companion object {
    private const val TAG = "SolrarenDataSource"
  }

  /**
   * Envoi du hit de vue
   *
   * ## Paramètre
   * @property page Nom de la page.
   * @property customVars Liste des [a_2] à envoyer.
   */
  fun sendPageView(
    page: String,
    customVars: List<a_2>
  ) {
    try {
      // The list is spread into varargs; an empty list sends the page with no custom vars.
      i_2.o(page, *customVars.toTypedArray())
    } catch (e: Exception) {
      Timber.tag(TAG)
        .e(e, "Une erreur est survenue lors de l'envoi du hit de vue Solraren pour la page : $page")
    }
  }

  /**
   * Envoi du hit de transaction
   *
   * ## Paramètre
   * @property bet La valeur de la transaction.
   * @property id L'identifiant de la transaction.
   */
  fun sendTransaction(bet: Float, id: String) {
    try {
      // The currency is always "EUR". A failure while building or sending the report is logged and
      // the hit is dropped.
      val report = h_2.d.a(bet, "EUR").e(id).a()
      i_2.l(report)
    } catch (e: Exception) {
      Timber.tag(TAG)
        .e(e, "Une erreur est survenue lors de l'envoi du hit de transaction Solraren")
    }
  }

  /**
   * Envoi d'une [SolrarenDynamicVar].
   *
   * ## Paramètre
   * @property dynamicVar [SolrarenDynamicVar] à envoyer.
   */
  fun sendDynamicVar(dynamicVar: SolrarenDynamicVar) {
    try {
      i_2.n(dynamicVar.name, dynamicVar.value)
    } catch (e: Exception) {
      Timber.tag(TAG)
        .e(e, "Une erreur est survenue lors de l'envoi de la dynamicVar Solraren : $dynamicVar")
    }
  }

  /**
   * Initialise le SDK Solraren.
   *
   * @return `true` si l'initialisation s'est bien passée, sinon `false`.
   */
  fun initialize(): Boolean {
    // If the first call throws, the second is skipped and false is returned, so the tracker leaves
    // tracking off.
    return try {
      i_2.p(context)
      i_2.j(context)
      true
    } catch (e: Exception) {
      Timber.tag(TAG)
        .e(e, "Une erreur est survenue durant l'initialisation de Solraren")
      false
    }
  }

  /**
   * Appelée quand l'utilisateur n'a pas consenti à Solraren.
   *
   * Désactive Solraren.
   */
  fun disable() {
    // Failures are swallowed here, so start() still goes on to clear the tracking flag.
    try {
      i_2.k(context)
    } catch (e: Exception) {
      Timber.tag(TAG)
        .e(e, "Une erreur est survenue durant la désactivation de Solraren")
    }
  }
}
