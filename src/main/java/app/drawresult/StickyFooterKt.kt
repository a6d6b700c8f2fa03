/*
 * Renders a tappable footer bar with a tinted icon followed by a bold label. It grows in height
 * when `visible` turns true and disappears at once when it turns false. The caller passes drawable
 * and string resource ids plus the click action, and the whole rounded bar is the click target.
 */
package app.drawresult

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.design.R
import app.ui.text.stringTextComponent

@Composable
fun stickyFooter(labelRes: Int, iconRes: Int,visible:Boolean, onClick: () -> Unit) {
    // The exit is ExitTransition.None, so hiding removes the bar with no animation. Showing it
    // animates the height open through expandVertically.
    AnimatedVisibility(
        visible = visible,
        enter = expandVertically(),
        exit = ExitTransition.None
    ) {
        // The 64dp height includes the 16dp bottom padding, so the coloured bar is 48dp tall.
        // Padding comes before clip, so the rounding and the click area cover only the inset part.
        // RoundedCornerShape(30) is a 30 percent corner size, about 14dp on a 48dp height.
        Box(
            modifier = Modifier.height(64.dp)
                .fillMaxWidth()
                .padding(top=0.dp, start = 16.dp, end = 16.dp, bottom = 16.dp)
                .clip(RoundedCornerShape(30))
                .background(colorResource(R.color.sticky_footer_background))
                .clickable(onClick = onClick),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.align(Alignment.Center),
            ) {

                // With contentDescription null, accessibility services skip the icon and read only
                // the label.
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface)
                )
                stringTextComponent(
                    modifier = Modifier.padding(start=8.dp),
                    text = stringResource(labelRes),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
