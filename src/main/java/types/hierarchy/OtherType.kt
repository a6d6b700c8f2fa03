/*
 * Marker under SubType, alongside LeafType, that declares no members.
 */
package types.hierarchy

interface OtherType : SubType
