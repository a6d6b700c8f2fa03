/*
 * Marker under SubType, so it also extends IntermediateType and BaseType.
 */
package types.hierarchy

interface LeafType : SubType
