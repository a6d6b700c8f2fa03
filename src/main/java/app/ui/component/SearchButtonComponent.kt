/*
 * Renders a pill-shaped, clickable search button whose colours, icon and label all come from a
 * SearchButtonUIModel. The public composable supplies the click surface, the minimum height, the
 * full width and the background. The private content composable lays out the icon and the label in
 * a padded row.
 */
package app.ui.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banner.SearchButtonUIModel
import app.ui.text.stringTextComponent

/**
 * The opt-in is needed because the clickable Surface overload that takes onClick is marked
 * experimental in Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SearchButtonComponent(
    modifier: Modifier = Modifier,
    searchUIModel: SearchButtonUIModel,
    onClick: () -> Unit
) {
    // heightIn sets only a minimum, so the button can grow taller than 40dp when its content needs
    // more room.
    Surface(
        onClick = onClick,
        modifier = modifier
            .heightIn(min = 40.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        color = searchUIModel.backgroundColor.get()
    ) {
        SearchButtonContent(searchUIModel)
    }
}

@Composable
private fun SearchButtonContent(searchUIModel: SearchButtonUIModel) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label text also serves as the icon's content description, and the icon uses the same
        // tint as the label.
        Icon(
            imageVector = searchUIModel.icon.asVector(),
            contentDescription = searchUIModel.text.asString(),
            modifier = Modifier.size(16.dp),
            tint = searchUIModel.textColor.get()
        )
        // The 24dp start padding sets the gap between the 16dp icon and the label.
        stringTextComponent(
            modifier = Modifier
                .padding(start = 24.dp),
            text = searchUIModel.text.asString(),
            color = searchUIModel.textColor.get(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 18.sp
        )
    }
}
