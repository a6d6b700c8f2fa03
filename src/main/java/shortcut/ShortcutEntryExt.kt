package shortcut

import app.betting.model.ShortcutEntry

private const val SPONSORSHIP_URI = "fdj://sponsorship"

/**
 * True for the entry that opens the sponsorship page.
 */
fun ShortcutEntry.isSponsorship(): Boolean = uri.startsWith(SPONSORSHIP_URI)
