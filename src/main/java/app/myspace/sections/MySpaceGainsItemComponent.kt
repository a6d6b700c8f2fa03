/*
 * Draws one wallet detail entry as a ConstraintLayout row. An icon sits at the start, a column
 * holds an optional label over a main text, an amount sits at the end, and an optional divider
 * runs along the bottom. The icon, text column and amount are each centred vertically against the
 * parent, and every colour comes from the UI model. The background and the divider are drawn only
 * when their model fields are non-null, and the caller's modifier goes to the divider rather than
 * to the container.
 */
package app.myspace.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import myspace.uimodel.MySpaceWalletDetailUIModel
import app.ui.component.dividerMaxWidthComponent
import app.ui.text.TextComponent

@Composable
fun MySpaceWalletDetailsItemComponent(
    modifier: Modifier = Modifier,
    uiModel: MySpaceWalletDetailUIModel
){
    // Kept as a var so a background can be added only when the model supplies a colour; with a
    // null colour no background is drawn.
    var containerModifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
    uiModel.backgroundColor?.let {
        containerModifier = containerModifier.background(it.toColor())
    }

    // Padding comes after the background in the chain, so the 16dp inset is filled with the
    // background colour too.
    ConstraintLayout(
        modifier = containerModifier.padding(16.dp)
    ) {
        val (icon, texts, amount, divider) = createRefs()

        Icon(
            painter = painterResource(id = uiModel.icon),
            contentDescription = "Icone Mes gains",
            modifier = Modifier.constrainAs(icon) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
            },
            tint = uiModel.iconColor.toColor()
        )

        Column(
            modifier = Modifier
                .constrainAs(texts) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // Linked to the icon's end so the texts follow the icon, with the 8dp start
                    // padding spacing them apart.
                    start.linkTo(icon.end)
                }
                .padding(start = 8.dp)
        ) {
            // With a null label only the main text is shown, and it then uses normal weight.
            uiModel.label?.let {
                TextComponent(
                    text = it.asString(),
                    color = uiModel.textColor.toColor(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
            }

            // The title is emphasized when a label is shown above it
            TextComponent(
                text = uiModel.text.asString(),
                color = uiModel.textColor.toColor(),
                fontSize = 16.sp,
                fontWeight = if (uiModel.label == null) FontWeight.Normal else FontWeight.Medium
            )
        }

        // The bold amount is anchored only to the end edge and centred vertically, like the icon.
        TextComponent(
            modifier = Modifier.constrainAs(amount) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
            },
            text = uiModel.amount.asString(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = uiModel.textColor.toColor()
        )

        // The caller's modifier is applied to the divider line
        uiModel.dashedLineColor?.let {
            // Constrained to the parent's bottom and both sides, so it spans the width under the
            // other content, inside the container's 16dp padding.
            dividerMaxWidthComponent(
                style = it,
                modifier = modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .constrainAs(divider) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(top = 16.dp)
            )
        }
    }
}
