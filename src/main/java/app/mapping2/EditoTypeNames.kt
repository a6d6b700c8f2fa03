/*
 * Maps each edito type to its fixed lower-case string name.
 */
package app.mapping2

import fr.taltanix.tech.api.service.hasard.pages.model.EditoTypeRemote

fun EditoTypeRemote.toWireName(): String =
    when (this) {
        EditoTypeRemote.ILLIKO -> "illiko"
        EditoTypeRemote.BINGO -> "bingo"
    }
