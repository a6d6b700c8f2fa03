package analytics.solraren

/**
 * Un flag Solraren.
 *
 * ## Paramètres
 *
 * @property index Index de la [SolrarenCustomVar].
 * @property name Nom de la [SolrarenCustomVar].
 * @property value Valeur de la [SolrarenCustomVar].
 */
data class SolrarenCustomVar(
  val index: Int,
  val name: String,
  val value: String
)
