package fr.taltanix.appfdj.common.core.di.common

/**
 * Marker interface with no members; implementers expose their modules in their own way.
 */
interface KNFeatureDIModuleProtocol
