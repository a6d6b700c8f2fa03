/*
 * Draws an event banner card: a background chosen by media type (cropped image, video or nothing),
 * over a placeholder colour, with an optional countdown, message and button stacked at the bottom.
 * The host lifecycle's latest event is held in state and passed to the video so playback can
 * follow the screen's lifecycle. The card and the button share the same onClick.
 */
package app.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.exoplayer.source.MediaSource
import app.banner.BannerSize
import app.banner.EventTemplateUIModel
import app.banner.MediaType
import app.banner.TextUIModel
import app.ui.text.stringTextComponent
import video.VideoItemComponent
import coil.compose.AsyncImage

@Composable
fun render(
    modifier: Modifier = Modifier,
    uiModel: EventTemplateUIModel,
    mediaSourceFactory: MediaSource.Factory,
    onClick: () -> Unit
) {

    // Holds ON_CREATE until the observer reports a real event; remembered so the value survives
    // recomposition, and each change recomposes the video branch.
    val lifecycleEvent = remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }
    val owner = LocalLifecycleOwner.current

    // Keyed on the owner, so a new lifecycle owner gets a fresh observer; onDispose removes it
    // when the owner changes or the banner leaves composition.
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event ->
            lifecycleEvent.value = event
        }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }

    // BIG banners get square corners, while NORMAL banners get 16dp rounding.
    val cornerRadius = when (uiModel.size) {
        BannerSize.NORMAL -> 16.dp
        BannerSize.BIG -> 0.dp
    }

    Card(modifier = modifier, onClick = onClick, shape = RoundedCornerShape(cornerRadius)) {
        // The placeholder colour fills the box behind the media, so it shows while an image loads
        // or when the type is PLACE_HOLDER.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = uiModel.placeHolderColor.get()),
            contentAlignment = Alignment.TopStart
        ) {
            when (uiModel.backgroundType) {

                MediaType.IMAGE -> {
                    AsyncImage(
                        model = uiModel.backgroundUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        contentScale = ContentScale.Crop,
                    )
                }

                MediaType.VIDEO -> {
                    // A null URL skips the video entirely and leaves only the placeholder
                    // background; the image branch instead passes the URL to AsyncImage as is.
                    uiModel.backgroundUrl?.let {
                        VideoItemComponent(
                            lifecycle = lifecycleEvent.value,
                            videoUrl = it,
                            videoPlayer = uiModel.videoPlayer,
                            mediaSourceFactory = mediaSourceFactory
                        )
                    }
                }

                MediaType.PLACE_HOLDER -> {
                    // DO NOTHING
                }
            }

            // Declared after the media, so it draws on top of it, anchored to the bottom centre.
            Column(
                modifier = Modifier.align(Alignment.BottomCenter),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                uiModel.countdownTimer?.let { countdownModel ->
                    app.ui.countdown.CountdownBoxComponent(uiModel = countdownModel)
                    // With time remaining the countdown's message is shown; once hasRemainingTime
                    // is false, expiredText replaces it, and if that is null no text is drawn.
                    var message: TextUIModel? = countdownModel.message
                    if (!countdownModel.hasRemainingTime) {
                        message = countdownModel.expiredText
                    }

                    message?.let {
                        // The 8dp gap is added only when there is a message to show.
                        Spacer(modifier = Modifier.height(8.dp))
                        stringTextComponent(
                            text = it.asString(),
                            color = uiModel.messageColor.get(),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }

                // This 16dp gap is always added, even when there is neither a countdown nor a
                // button.
                Spacer(modifier = Modifier.height(16.dp))

                // The button reuses the card's onClick, so tapping either one has the same effect.
                uiModel.buttonText?.let { buttonText ->
                    ButtonComponent(
                        text = buttonText.asString(),
                        modifier = Modifier.height(36.dp),
                        backgroundColor = uiModel.buttonBackgroundColor.get(),
                        contentColor = uiModel.buttonTextColor.get(),
                        elevation = ButtonDefaults.elevation(0.dp),
                        onClick = onClick
                    )
                    // Bottom padding is added only when a button is drawn.
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}
