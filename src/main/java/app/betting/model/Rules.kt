/*
 * Collects fifteen rule paths as strings in an immutable data class.
 */
package app.betting.model

/**
 * All fifteen are non-null, so any construction must supply every path.
 */
data class Rules(
    val anjRulesPath: String,
    val arjelRulePath: String,
    val aboRulePath: String,
    val fdjRulePath: String,
    val lotoRulePath: String,
    val jokerRulePath: String,
    val euromillionsRulePath: String,
    val eurodreamsRulePath: String,
    val kenoRulePath: String,
    val crescendoRulePath: String,
    val bingoRulePath: String,
    val amigoRulePath: String,
    val qodRulePath: String,
    val qvgdmRulePath: String,
    val gameAddictionRulePath: String
)
