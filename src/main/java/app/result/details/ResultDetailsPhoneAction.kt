package app.result.details

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import app.banner.WindowSize
import app.theme2.AppTheme
import app.ui.text.stringTextComponent

/**
 * The customer service line of a draw result: its text, underlined, opens the phone dialer when
 * tapped. The window padding comes with the caller's modifier; windowSize is part of the signature
 * every result details component calls.
 */
@Composable
fun ResultDetailsPhoneAction(
    modifier: Modifier = Modifier,
    cristalNumberDescription: String,
    windowSize: WindowSize,
    onOpenPhoneDialer: () -> Unit,
) {
    stringTextComponent(
        modifier = modifier.clickable(role = Role.Button, onClick = onOpenPhoneDialer),
        text = cristalNumberDescription,
        color = AppTheme.textColors.primary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        textDecoration = TextDecoration.Underline,
    )
}
