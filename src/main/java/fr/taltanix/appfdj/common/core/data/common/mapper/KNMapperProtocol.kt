package fr.taltanix.appfdj.common.core.data.common.mapper

/**
 * Marker protocol for mappers
 */
interface KNMapperProtocol
