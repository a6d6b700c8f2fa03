/*
 * Declares an empty marker interface that has no members to implement.
 */
package fr.taltanix.appfdj.common.account.bet.data.api

interface KNResponseStatusProtocol
