/*
 * Lays out a rules section: an H1 title, then each rule in list order with a full-width divider
 * between neighbours. Every rule gets the same onRuleClick callback.
 */
package app.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.RulesUIModel

@Composable
fun render(
    modifier: Modifier = Modifier,
    uiModel: RulesUIModel,
    onRuleClick: (String) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TitleComponent(uiModel = uiModel.title, fontSize = TitleSize.H1)

        // A divider follows every rule except the last. Three rules give two dividers, and an
        // empty list shows only the title.
        uiModel.rules.forEachIndexed { index, rule ->
            RuleComponent(uiModel = rule, onClick = onRuleClick)
            // With one rule, size - 1 is 0, so no divider is drawn.
            if (index != uiModel.rules.size - 1) {
                dividerMaxWidthComponent()
            }
        }
    }
}
