/*
 * Interface with no members, implemented by KNGamesHelper.
 */
package fr.taltanix.appfdj.common.core.utils

interface KNGamesHelperProtocol
