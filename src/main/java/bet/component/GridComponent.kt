/*
 * Draws an editable grid of number balls, with a phone layout and a tablet layout. The phone
 * layout stacks the classic balls, an optional separator image and optional special balls. The
 * tablet layout places the same pieces in one FlowRow, with each ball block split into rows of
 * fixed width. Each ball block remembers which generated balls have already been staggered and
 * passes that list to BallsRow, which numbers the rest. Ball turns that number into a delayed
 * reveal with a vibration, and clicks pass the clicked ball's model up to the caller.
 */
package bet.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ballshape.SpecialShapeCompatComponent
import app.ballshape.getShape
import app.ballshape.isCompatShapeNeeded
import app.ext2.toTextColorValue
import app.ext2.vibrate
import kotlinx.coroutines.delay
import app.shape.ShapeType
import androidx.compose.material3.Text
import bet.ui.model.EditableBallUIModel
import bet.ui.model.EditableGridUIModel
import androidx.compose.ui.graphics.Color

@Composable
fun GridComponent(
    model: EditableGridUIModel,
    onClick: (EditableBallUIModel) -> Unit,
) {
    // Classic numbers always use the round shape, while special numbers use the model's own
    // specialShape.
    BallsComponent(
        model.classicNumbers,
        ShapeType.Round,
        onClick = { onClick(it) }
    )

    if (model.separator != null) {
        Spacer(Modifier.height(32.dp))

        // The non-null assertion relies on the check above, so separator must return the same
        // value on both reads.
        Separator(model.separator!!)
    }

    if (!model.specialNumbers.isNullOrEmpty()) {
        Spacer(Modifier.height(16.dp))

        BallsComponent(
            model.specialNumbers!!,
            model.specialShape,
            onClick = { onClick(it) }
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun GridTabletComponent(
    model: EditableGridUIModel,
    onClick: (EditableBallUIModel) -> Unit,
) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(54.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        // Classic balls are cut into rows of 10.
        BallsTablet(
            model.classicNumbers,
            ShapeType.Round,
            10,
            onClick = { onClick(it) }
        )

        if (model.separator != null) {
            Separator(model.separator!!)
        }

        if (!model.specialNumbers.isNullOrEmpty()) {
            // Five special balls form rows of 2, 2 and 1 when a separator is shown, and rows of 3
            // and 2 when it is not.
            val columns = if (model.separator != null) 2 else 3

            BallsTablet(
                model.specialNumbers!!,
                model.specialShape,
                columns,
                onClick = { onClick(it) }
            )
        }
    }
}

@Composable
private fun Separator(
    @DrawableRes
    resId: Int
) {
    // A null contentDescription marks the image as decorative for accessibility services.
    Image(
        painterResource(id = resId),
        contentDescription = null,
        modifier = Modifier.size(90.dp, 24.dp)
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun BallsComponent(
    balls: List<EditableBallUIModel>,
    ballShape: ShapeType,
    onClick: (EditableBallUIModel) -> Unit,
) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Survives recomposition and holds the generated balls whose stagger has already been
        // handed out.
        val animatedBalls = remember {
            mutableStateListOf<EditableBallUIModel>()
        }

        // Built from the generated flag, not from selected.
        val selectedBalls = balls.filter { it.generated }

        BallsRow(
            balls = balls,
            animatedBalls = animatedBalls,
            selectedBalls = selectedBalls,
            ballShape = ballShape,
            onClick = onClick
        )

        // This runs after BallsRow, so the current pass still computes positions against the
        // previous list. Clearing and then refilling makes the list exactly the current generated
        // set and drops balls that are no longer generated.
        if (!animatedBalls.containsAll(selectedBalls)) {
            animatedBalls.clear()
            animatedBalls.addAll(selectedBalls)
        }
    }
}

@Composable
fun BallsRow(
    balls: List<EditableBallUIModel>,
    animatedBalls: List<EditableBallUIModel>,
    selectedBalls: List<EditableBallUIModel>,
    ballShape: ShapeType,
    onClick: (EditableBallUIModel) -> Unit,
) {
    // The fold's accumulator is the stagger position. A generated ball missing from
    // animatedBalls gets the next position, starting at 1. Every other ball gets
    // 0 and leaves the count unchanged.
    balls.fold(0) { index, model ->
        val fin = if (model.generated && !animatedBalls.contains(model)) {
            // For balls that are generated and new, plain, then generated and new, fin comes out
            // as 1, 0, 2, and the fold returns 2.
            index + 1
        } else {
            0
        }

        // The compat component receives no index, so balls drawn through it never use their
        // stagger position, although they still advance the count.
        if (isCompatShapeNeeded(ballShape)) {
            SpecialShapeCompatComponent(
                ballShape = ballShape,
                isSelected = model.selected,
                isEnabled = !model.disabled,
                value = model.value.toTextColorValue(),
                textColor = model.textColor,
                onClick = { onClick(model) },
            )
        } else {
            Ball(
                model = model,
                index = fin,
                ballShape = ballShape
            ) {
                onClick(model)
            }
        }

        // Only newly generated balls advance the animation count; other balls keep it
        if (fin == 0) index else fin
    }
}

@Composable
fun Ball(
    model: EditableBallUIModel,
    index: Int,
    ballShape: ShapeType,
    onClick: () -> Unit,
) {
    // While false, a generated ball hides its selected colours.
    var animated by remember {
        mutableStateOf(false)
    }

    if (model.generated) {
        val context = LocalContext.current
        // Keyed on Unit, the effect starts when this branch enters composition. It does not
        // restart while the ball stays generated, even if index changes.
        LaunchedEffect(Unit) {
            animated = false
            context.vibrate(30L)
            // Index 0 reveals at once and index 3 waits 450 ms, while the vibration fires right
            // away for every ball.
            delay(index * 150L)
            animated = true
        }
    } else {
        animated = false
    }

    // False only while a generated ball is still waiting for its delay. During that time a
    // selected ball keeps a white background and its own text colour.
    val showSomething = !(model.generated && !animated)
    // A disabled ball is dimmed to 40 percent and ignores clicks below, but it is still drawn.
    val alpha = if (!model.disabled) 1f else 0.4f

    Box(
        modifier = Modifier
            .alpha(alpha)
            .shadow(1.dp, getShape(ballShape))
            .clickable {
                if (!model.disabled) {
                    onClick()
                }
            }
            .run {
                // Petal shapes are 36 by 41 dp, and every other shape is a 40 dp square.
                if (ballShape == ShapeType.Petal) {
                    size(36.dp, 41.dp)
                } else {
                    size(40.dp)
                }
            }
            .background(
                if (model.selected && showSomething) {
                    model.background.get()
                } else {
                    Color.White
                },
                getShape(ballShape)
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = model.value,
            color = if (model.selected && showSomething) {
                Color.White
            } else {
                model.textColor.get()
            },
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

@Composable
private fun BallsTablet(
    balls: List<EditableBallUIModel>,
    ballShape: ShapeType,
    columns: Int,
    onClick: (EditableBallUIModel) -> Unit,
) {
    // One remembered list is shared by every chunked row. Each BallsRow fold starts at 0, so
    // stagger positions restart at 1 on each row: the first new generated ball in the second row
    // of 10 also waits 150 ms.
    val animatedBalls = remember {
        mutableStateListOf<EditableBallUIModel>()
    }

    val selectedBalls = balls.filter { it.generated }

    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        balls.chunked(columns).forEach {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                BallsRow(
                    it,
                    animatedBalls,
                    selectedBalls,
                    ballShape,
                    onClick
                )
            }
        }
    }

    // This comes after all rows are composed, so every row in this pass sees the same previous
    // list.
    if (!animatedBalls.containsAll(selectedBalls)) {
        animatedBalls.clear()
        animatedBalls.addAll(selectedBalls)
    }
}
