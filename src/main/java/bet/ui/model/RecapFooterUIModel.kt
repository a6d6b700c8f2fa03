/*
 * Recap footer data: a rule title plus rules paths, with the game rules paths held as a list.
 */
package bet.ui.model

import app.banner.TextUIModel

data class RecapFooterUIModel(
        val ruleTitle: TextUIModel,
        val gameRulesPath: List<String>,
        val anjRulesPath: String,
        val arjelRulesPath: String,
)
