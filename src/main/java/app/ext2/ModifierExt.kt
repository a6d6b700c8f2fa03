package app.ext2

import androidx.compose.ui.Modifier

/**
 * The builder gets an empty Modifier and what it returns is appended to this chain. When the
 * condition is false, then(Modifier) leaves the chain unchanged.
 */
fun Modifier.modifyIf(condition: Boolean, builder: (Modifier) -> Modifier): Modifier {
    return then(if (condition) builder(Modifier) else Modifier)
}

/**
 * Applies [builder] to this chain when [condition] holds; otherwise leaves the chain as it is.
 */
fun Modifier.ifTrue(condition: Boolean, builder: Modifier.() -> Modifier): Modifier =
    if (condition) builder() else this
