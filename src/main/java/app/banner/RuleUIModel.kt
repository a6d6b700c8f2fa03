/*
 * Pairs one rule's display text with the url it points to.
 */
package app.banner

data class RuleUIModel(
    val text: TextUIModel,
    val url: String,
)
