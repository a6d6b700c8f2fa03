package app.drawresult

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.bet.DrawUIModel
import ui.bet.GameUIModel
import ui.bet.LotteryGame

@Composable
fun drawResultPreview(
    color: Color,
    content: DrawUIModel,
    onSelectedDraw: (String) -> Unit,
    onSelectedDrawType: (LotteryGame) -> Unit,
    onClick: (LotteryGame) -> Unit
) {
    // Indexes of the selected draw and of the selected date
    val selectedDrawIndex = remember { mutableStateOf(0) }
    // Neither index is keyed on content, and picking a date resets selectedDrawIndex to the first draw;
    // both are read through getOrNull, so a stale index renders nothing instead of throwing.
    val selectedDateIndex = remember { mutableStateOf(0) }

    // For a single draw, onSelectedDraw runs from an effect, as does onSelectedDrawType below,
    // so each fires when its value changes, not on every recomposition.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Kept as a flag, so the inner Column casts content explicitly rather than relying on a
        // smart cast.
        val isSubscription= content is DrawUIModel.DrawSubscriptionUIModel

        // Selector de fecha si es una suscripcion
        if (content is DrawUIModel.DrawSubscriptionUIModel) {
            Row(
                modifier = Modifier
                    .horizontalScroll(rememberScrollState())
                    .height(IntrinsicSize.Min)
                    .align(Alignment.Start),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                content.dates.forEachIndexed { index, date ->
                    val selectOne = { idx: Int ->
                        selectedDateIndex.value = idx
                        selectedDrawIndex.value = 0
                        // aqui se selecciona uno
                        date.touchTracking()
                        onSelectedDraw(date.id)
                    }

                    // A date tap stores the index, records tracking on that date and reports its
                    // id.
                    drawDateSelector(
                        color = color,
                        dateSelector = date,
                        index = index,
                        selectedIndex = selectedDateIndex.value,
                        onClick = { idx ->
                            selectOne(idx)
                        }
                    )
                }
            }

            Spacer(modifier = Modifier.height(20.dp))
        } else if (content is DrawUIModel.SingleDrawUIModel) {
            // Si es un sorteo unico, enviamos su id
            LaunchedEffect(content.id) {
                onSelectedDraw(content.id)
            }
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val dateSelector = if (isSubscription) {
                val dates = (content as DrawUIModel.DrawSubscriptionUIModel).dates
                val index = selectedDateIndex.value

                // Null when dates is empty or the index is past its end; draws is then null and no
                // result is shown.
                dates.getOrNull(index)
            } else null

            val draws = if (isSubscription) {
                // Si es una suscripcion, recuperamos los sorteos de la fecha seleccionada
                dateSelector?.draws
            } else {
                // Content that is neither model type throws here.
                val singleDraw = content as? DrawUIModel.SingleDrawUIModel ?: throw NoWhenBranchMatchedException()
                singleDraw.draw
            }

            // Con un solo sorteo se oculta el selector
            if (draws != null && draws.size > 1) {
                // A tap reports the type through onClick; a change of type is also reported
                // through onSelectedDrawType.
                drawResultPreviewDrawsSelector(
                    selectedColor = color,
                    draws = draws,
                    selectedIndex = selectedDrawIndex.value,
                    onClick = { idx ->
                        selectedDrawIndex.value = idx
                        draws[idx].touchTracking()
                        onClick(draws[idx].draw.type)
                    }
                )

                Spacer(modifier = Modifier.height(32.dp))
            }

            val selectedDrawPos = selectedDrawIndex.value

            // Example: with 3 draws and selectedDrawIndex 4 this is null, so nothing below
            // renders.
            val selectedDraw = draws?.getOrNull(selectedDrawPos)
            val draw = selectedDraw?.draw

            // Notificamos el tipo
            if (draw != null) {
                LaunchedEffect(draw.type) {
                    onSelectedDrawType(draw.type)
                }

                // Only codes and grid results are drawn; other kinds still have their type
                // reported above.
                when (draw) {
                    is GameUIModel.CodesUIModel -> {
                        DrawResultPreviewCodesComponent(codes = draw)
                    }

                    is GameUIModel.GridUIModel -> {
                        DrawResultPreviewGridComponent(grid = draw)
                    }

                    else -> {}
                }
            }
        }
    }

}
