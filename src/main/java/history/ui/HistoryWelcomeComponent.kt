/*
 * Title and subtitle text for the history welcome screen. Both read their strings through the
 * current Context and their colors from HistoryColors.
 */
package history.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.text.AppText
import history.resources.HistoryColors
import history.resources.HistoryStrings

@Composable
fun HistoryWelcomeTitleComponent() = AppText(
    text = LocalContext.current.getString(HistoryStrings.WELCOME_TITLE),
    color = colorResource(HistoryColors.WELCOME_TITLE),
    fontSize = 25.sp,
    fontWeight = FontWeight.Bold
)

/**
 * Smaller and lighter than the title, and centered, which the title does not set.
 */
@Composable
fun HistoryWelcomeSubtitleComponent() = AppText(
    text = LocalContext.current.getString(HistoryStrings.WELCOME_SUBTITLE),
    color = colorResource(HistoryColors.SUBTITLE),
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    textAlign = TextAlign.Center
)
