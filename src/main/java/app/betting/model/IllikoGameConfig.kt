/*
 * Pairs offer codes with an obteVik Long default value and Int refresh frequency.
 */
package app.betting.model

data class IllikoGameConfig(
    val offerCode: List<String>,
    val obteVikDefaultValue: Long,
    val obteVikRefreshFrequency: Int
)
