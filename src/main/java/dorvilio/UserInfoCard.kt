package dorvilio

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import image.RemoteImage
import designsystem.BackgroundColors
import app.theme2.ThemedColor as ColorToken
import theme.IconColors

@Composable
private fun homeUserCardBackgroundComponent(
    borderRadius: Dp,
    image: String
) {
    // The radius passed in is the card's 8 dp, so the image corners match the card's corners.
    val backgroundModifier = Modifier
        .fillMaxSize()
        .clip(RoundedCornerShape(borderRadius))
    // The painter uses the same primary color as the Box behind it.
    RemoteImage(
        backgroundModifier,
        image,
        ContentScale.Crop,
        null,
        ColorPainter(BackgroundColors.primary.get()),
    )
}

/**
 * Carte d'information utilisateur.
 * Inclut une image de fond optionnelle et un bouton de fermeture.
 *
 * Le contenu interne est fourni via [content] : il est affiché dans une
 * [RowScope] qui occupe l'espace restant à gauche du bouton de fermeture.
 *
 * @param modifier         Modificateur Compose appliqué à la carte racine.
 * @param image            Image de fond, `null` pour aucune image.
 * @param onClick          Callback déclenché au clic sur la carte.
 * @param onClose          Callback déclenché au clic sur le bouton de fermeture.
 * @param infoContentColor Couleur du bouton de fermeture. Par défaut [IconColors.standard].
 * @param content          Contenu de la carte, placé dans une [RowScope].
 */
@Composable
fun userInfoCard(
    modifier: Modifier = Modifier,
    image: String? = null,
    onClick: () -> Unit,
    onClose: () -> Unit,
    infoContentColor: ColorToken? = null,
    content: @Composable RowScope.() -> Unit,
) {

    val padding = 8.dp
    // The 16 dp outer padding comes before the shadow, so the shadow is drawn inside that margin.
    // Clipping comes after the shadow so the shadow is not cut off. The card is always 80 dp tall.
    val cardModifier = modifier
        .padding(16.dp)
        .shadow(10.dp, RoundedCornerShape(padding))
        .clip(RoundedCornerShape(padding))
        .fillMaxWidth()
        .height(80.dp)

    // Because clickable follows the clip in the chain, the click ripple stays inside the rounded
    // corners.
    Card(
        modifier = cardModifier.clickable { onClick() },
        shape = RoundedCornerShape(padding),
    ) {
        // Children are drawn in order: the primary background first, then the optional image, then
        // the Row on top.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(BackgroundColors.primary.get())
        ) {
            // With a null image no background component is composed, and only the primary color
            // shows.
            image?.let {
                homeUserCardBackgroundComponent(
                    borderRadius = padding,
                    image = it
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // weight(1f) gives the content all the width left over, which keeps the close
                // button on the right edge.
                Row(
                    modifier = Modifier.weight(1f)
                ) {
                    content()
                }

                // Supprime la taille minimale d'interaction pour garder le bouton à 24 dp
                CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                    IconButton(
                        onClick = onClose,
                        modifier = Modifier.size(24.dp),
                        interactionSource = remember { MutableInteractionSource() },
                    ) {
                        Box(
                            modifier = Modifier
                                .clip(CircleShape)
                                .size(24.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // The 16 dp icon is centered in the 24 dp circle. With no
                            // infoContentColor it uses IconColors.standard.
                            Icon(
                                imageVector = Icons.Filled.Close,
                                contentDescription = "Fermer",
                                modifier = Modifier.size(16.dp),
                                tint = infoContentColor?.get() ?: IconColors.standard.get(),
                            )
                        }
                    }
                }
            }
        }
    }
}
