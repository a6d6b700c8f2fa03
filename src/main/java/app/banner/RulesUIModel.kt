/*
 * Groups rule entries under a single title for display.
 */
package app.banner

data class RulesUIModel(
    val title: TextUIModel,
    val rules: List<RuleUIModel>,
)
