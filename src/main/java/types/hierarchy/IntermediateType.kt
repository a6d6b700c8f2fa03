/*
 * Marker interface with no members that sits directly under BaseType.
 */
package types.hierarchy

interface IntermediateType : BaseType
