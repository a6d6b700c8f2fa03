/*
 * Joins a certification's type and, when present, its document type with an underscore into one
 * label.
 */
package promotion.mission.ui

import app.mission.ui.CertificationData

fun CertificationData.format(): String {
    val stringBuilder = StringBuilder()
        .append(this.type)
    this.documentType?.let {
        stringBuilder.append("_", it)
    }
    return stringBuilder.toString()
}
