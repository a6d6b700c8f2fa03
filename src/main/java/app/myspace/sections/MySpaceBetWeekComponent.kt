/*
 * Shows one row for a cumulated weekly bet, with the model's date at the start and its value at
 * the end. Each value is passed as the argument of its own string resource. The public composable
 * lays out a full-width row with 16dp horizontal padding and centred children. It hands each text
 * to a private helper that applies the shared text colour, so only the typography differs between
 * the two.
 */
package app.myspace.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.myspace.R
import myspace.uimodel.CumulatedBetWeekUIModel
import app.theme2.AppTheme
import app.ui.text.TextComponent

@Composable
fun showBetWeekComponent(
    modifier: Modifier = Modifier,
    uiModel: CumulatedBetWeekUIModel,
    ) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With SpaceBetween, this first child is pushed to the start edge, in the plain body
        // style.
        showBetWeekText(
            text = stringResource(
                id = R.string.my_space_bet_week_date,
                uiModel.date
            ),
            textStyle = AppTheme.typography.body
        )

        // As the last child it is pushed to the end edge, and the emphasized style sets the value
        // apart from the date.
        showBetWeekText(
            text = stringResource(
                id = R.string.my_space_bet_week_value,
                uiModel.value
            ),
            textStyle = AppTheme.typography.bodyEmphasized
        )
    }
}

@Composable
private fun showBetWeekText(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle,
    ){
    TextComponent(
        modifier = modifier,
        text = text,
        color = colorResource(id = R.color.my_space_bet_week_text),
        style = textStyle
    )
}
