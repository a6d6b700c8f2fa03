/*
 * Wraps screen content in a Scaffold whose top bar is renderTopAppBar drawn over a background
 * brush. The bottom bar and content slots pass straight through, and content receives the
 * Scaffold's PaddingValues for the bars.
 */
package app.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import app.banner.LeftActionModel
import app.banner.PurseModel

@Composable
fun renderLogoHeader(
	background: Brush,
	leftActionModel: LeftActionModel,
	navigationIconRes: Int,
	purseModel: PurseModel,
	logo: Dp? = null,
	onBackClick: () -> Unit,
	onPurseClick: () -> Unit,
	bottomBar: @Composable () -> Unit = {},
	content: @Composable (PaddingValues) -> Unit,
) {
	// The insets exclude the status bar, so only the other system bars pad the frame. logo is
	// forwarded as elevation, and backgroundColor is left at its surface default.
	Scaffold(
		modifier = Modifier
			.windowInsetsPadding(WindowInsets.systemBars.exclude(WindowInsets.statusBars)),
		topBar = {
			renderTopAppBar(
				modifier = Modifier
					.fillMaxWidth()
					.background(background),
				navigationIconRes = navigationIconRes,
				purseModel = purseModel,
				onBackClick = onBackClick,
				onPurseClick = onPurseClick,
				leftActionModel = leftActionModel,
				elevation = logo
			)
		},
		bottomBar = bottomBar,
		content = content
	)
}
