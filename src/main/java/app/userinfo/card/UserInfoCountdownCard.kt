/*
 * Emits two sibling layouts, a thumbnail box and a text column, without any container of its own,
 * so the parent decides how they are placed. The column's 8 dp start padding separates the two
 * only when the parent places them side by side. A single content colour, read once, is shared by
 * all the texts.
 */
package app.userinfo.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.mission.ui.PromotionItem
import app.mission.ui.PromotionThumbnail
import app.theme2.AppTheme
import app.ui.text.TextComponent
import coil.compose.AsyncImage

/**
 * Content of the sticky promotion banner: the promotion's thumbnail, then its name, its
 * description and, for a promotion with a countdown, the time left.
 */
@Composable
fun UserInfoCountdownCard(uiModel: PromotionItem.Promotion) {
    // A null contentColor becomes Unspecified, which lets each text take its colour from its style
    // or from the surrounding content colour instead.
    val contentColor = uiModel.contentColor?.get() ?: Color.Unspecified
    // The clip comes before the background, so the 56 dp square is filled with rounded 8 dp
    // corners.
    Box(
        modifier = Modifier
            .size(56.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(uiModel.thumbnail.backgroundColor.get()),
        contentAlignment = Alignment.Center,
    ) {
        // A remote logo is loaded with Coil at 40 dp, and a local icon is painted from its
        // resource at 32 dp; both are decorative and have no content description.
        when (val thumbnail = uiModel.thumbnail) {
            is PromotionThumbnail.Image -> AsyncImage(
                model = thumbnail.logo,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
            )
            is PromotionThumbnail.Icon -> Image(
                painter = painterResource(id = thumbnail.icon),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
            )
        }
    }
    Column(
        modifier = Modifier.padding(start = 8.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        // The name is limited to one line and the description below to two, and overflowing text
        // is clipped by the default overflow.
        TextComponent(
            text = uiModel.name,
            color = contentColor,
            style = AppTheme.typography.bodyBold,
            maxLines = 1,
        )
        TextComponent(
            text = uiModel.description,
            color = contentColor,
            style = AppTheme.typography.mention,
            maxLines = 2,
        )
        // The time line appears only when there is a countdown and its remainingTime is not null;
        // the countdown's own textColor, when set, takes precedence over the shared content
        // colour.
        uiModel.countdownUIModel?.remainingTime?.let { remainingTime ->
            TextComponent(
                text = remainingTime,
                color = uiModel.countdownUIModel.textColor?.get() ?: contentColor,
                style = AppTheme.typography.mentionBold,
            )
        }
    }
}
