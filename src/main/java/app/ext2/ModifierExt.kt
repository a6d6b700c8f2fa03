package app.ext2

import androidx.compose.ui.Modifier

/**
 * When the condition is false, then(Modifier) leaves the chain unchanged.
 */
fun Modifier.modifyIf(condition: Boolean, builder: (Modifier) -> Modifier): Modifier {
    return then(if (condition) builder(this) else Modifier)
}
