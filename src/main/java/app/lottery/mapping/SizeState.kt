/*
 * Holds a nullable Dp in Compose state, so composables that read state recompose when it is
 * replaced.
 */
package app.lottery.mapping

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp

class SizeState(initial: Dp? = null) {
    var state: Dp? by mutableStateOf(initial)

}
