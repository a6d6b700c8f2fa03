/*
 * Process-wide mutable slot for a promotion list, null until some caller assigns it.
 */
package app.state

import mission.criteria.Promotion

object ListHolder {
    var items: List<Promotion>? = null
}
