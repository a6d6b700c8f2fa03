package analytics.solraren

/**
 * Une dynamicVar Solraren.
 *
 * ## Paramètres
 *
 * @property name Nom de la [SolrarenDynamicVar].
 * @property value Valeur de la [SolrarenDynamicVar].
 */
data class SolrarenDynamicVar(
  val name: String,
  val value: String
)
