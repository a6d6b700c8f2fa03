/*
 * Treats a player as criteria-locked while its status awaits user activation or a trigger.
 */
package app.promotions

import fr.taltanix.tech.api.melriria.mypromotions.model.PlayerRemote

internal fun PlayerRemote.isCriteriaLocked(): Boolean =
    status == "WAITING_USER_ACTIVATION" || status == "WAITING_TRIGGER"
