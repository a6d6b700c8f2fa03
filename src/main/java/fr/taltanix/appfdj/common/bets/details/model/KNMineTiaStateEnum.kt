/*
 * Three bet states: suspended, in progress or terminated, declared in that order.
 */
package fr.taltanix.appfdj.common.bets.details.model

enum class KNMineTiaStateEnum {
    SUSPENDED, IN_PROGRESS, TERMINATED
}
