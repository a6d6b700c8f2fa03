/*
 * Builds a full-width banner on a coloured background. It shows an icon whose content description
 * is "-18", then a centred caption made of two resource strings. Both strings are uppercased and
 * styled separately inside one annotated string, which is passed to AppText in the splash text
 * colour.
 */
package splashscreen.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.AppText
import splashscreen.R

@Composable
fun InpesComponent() {
    // Putting both strings in one annotated string lets each range keep its own style: the title
    // is 7sp bold and the subtitle is 6sp normal.
    val annotatedString = buildAnnotatedString {
        withStyle(style = SpanStyle(fontSize = 7.sp, fontWeight = FontWeight.Bold)) {
            append(stringResource(R.string.inpes_title).uppercase())
        }
        withStyle(style = SpanStyle(fontSize = 6.sp, fontWeight = FontWeight.Normal)) {
            // The leading space is the only separator between the two strings. Without it, the
            // uppercased subtitle would run straight into the title.
            append(" " + stringResource(R.string.inpes_subtitle).uppercase())
        }
    }
    // The background comes before the padding in this chain, so the colour also fills the 10dp
    // padding around the icon and text.
    Row(
        modifier = Modifier
            .background(colorResource(R.color.inpes_background), RectangleShape)
            .padding(10.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Screen readers announce this icon as "-18", since that is the only text given for it.
        Image(painter = painterResource(R.drawable.ic_minus_18), contentDescription = "-18")
        Spacer(modifier = Modifier.size(10.dp))
        AppText(
            text = annotatedString,
            color = colorResource(R.color.splash_text),
            fontSize = 6.sp,
            textAlign = TextAlign.Center,
        )
    }
}
