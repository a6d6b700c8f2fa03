/*
 * Marker with no members linking its subtypes through IntermediateType to BaseType.
 */
package types.hierarchy

interface SubType : IntermediateType
