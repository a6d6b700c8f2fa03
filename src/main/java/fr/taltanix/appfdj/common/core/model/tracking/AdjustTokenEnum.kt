/*
 * Defines an enum with one constant, BET_CONFIRMATION, and no properties.
 */
package fr.taltanix.appfdj.common.core.model.tracking

enum class AdjustTokenEnum {
    BET_CONFIRMATION
}
