/*
 * Holds a selection rectangle, which starts at Rect.Zero, and optional callbacks for copy, paste,
 * cut, select all and action-mode teardown; all of these callbacks default to null.
 */
package app.textselection

import androidx.compose.ui.geometry.Rect

internal class SelectionToolbarState(
    private val onActionModeDestroy: (() -> Unit)? = null,
    private var rect: Rect = Rect.Zero,
    private var onCopyRequested: (() -> Unit)? = null,
    private var onPasteRequested: (() -> Unit)? = null,
    private var onCutRequested: (() -> Unit)? = null,
    private var onSelectAllRequested: (() -> Unit)? = null
) {
}
