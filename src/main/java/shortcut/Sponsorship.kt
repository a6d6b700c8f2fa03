/*
 * Marks a shortcut entry as sponsorship only when its uri exactly equals this fixed string.
 */
package shortcut

import app.betting.model.ShortcutEntry

fun ShortcutEntry.isSponsorship(): Boolean {
    return this.uri == "example://sponsorship"
}
