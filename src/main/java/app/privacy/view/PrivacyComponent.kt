/*
 * Compose building blocks for a privacy settings screen: a large title, plain description text,
 * and a section for each consent type. Each section has a bold title with a toggle, then a short
 * divider and clickable content text. Changes flow outward only through callbacks. The switch
 * reports its ConsentType with the new value, and taps on the content report the character offset
 * that was tapped. The caller keeps the stored consent value and passes it back in as checked.
 */
package app.privacy.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppFonts
import app.theme2.AppTheme
import app.ui.text.stringTextComponent
import consent2.ConsentType
import privacy.R

@Composable
fun PrivacyDescription(description: String) {
    stringTextComponent(
        text = description,
        color = AppTheme.textColors.primary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
    )
}

/**
 * Emits the Row, spacers, divider and text as siblings into the caller's layout, so the caller
 * must place this inside a vertical container such as a Column.
 */
@Composable
fun PrivacySectionTypeComponent(
    titleSection: String,
    content: AnnotatedString,
    type: ConsentType,
    checked: Boolean,
    onCheckedChanged: (Pair<ConsentType, Boolean>) -> Unit,
    onLinkClicked: (Int) -> Unit,
) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) makes the title take the leftover width, so long titles wrap instead of
        // pushing the switch off screen.
        stringTextComponent(
            modifier = Modifier.weight(1f),
            text = titleSection,
            color = AppTheme.textColors.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
        )
        // Local state so the switch reflects the change immediately
        val checkedState = remember(checked) { mutableStateOf(checked) }
        // Because remember is keyed on checked, a new checked value from the caller replaces the
        // local toggle, so the parent's value wins. If the parent never sends a new value, the
        // switch keeps the user's last choice.
        Switch(
            checked = checkedState.value,
            onCheckedChange = {
                checkedState.value = it
                onCheckedChanged(
                    Pair(
                        type,
                        it,
                    ),
                )
            },
            colors =
                SwitchDefaults.colors(
                    checkedThumbColor = colorResource(id = R.color.privacy_switch_checked),
                    checkedTrackColor = colorResource(id = R.color.privacy_switch_checked),
                    uncheckedThumbColor = AppTheme.textColors.secondary,
                    uncheckedTrackColor = AppTheme.textColors.secondary,
                ),
        )
    }
    Spacer(modifier = Modifier.height(8.dp))
    Divider(modifier = Modifier.width(40.dp), color = colorResource(id = R.color.privacy_divider), thickness = 2.dp)
    Spacer(modifier = Modifier.height(16.dp))
    // onClick receives the character offset within content, which the caller can match against
    // string annotations to find a link.
    ClickableText(
        text = content,
        style =
            TextStyle(
                color = colorResource(id = R.color.privacy_content_text),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamily,
            ),
        onClick = { onLinkClicked(it) },
    )
}

@Composable
fun PrivacyTitle(title: String) {
    stringTextComponent(
        text = title,
        color = AppTheme.textColors.primary,
        fontSize = 22.sp,
        fontWeight = FontWeight.ExtraBold,
    )
}
