/*
 * Lists four validation states, with no fields or methods.
 */
package fr.taltanix.appfdj.common.core.data.common

enum class KNValidationStateEnum {
    LOADING, ERROR, NONE, SUCCESS;
}
