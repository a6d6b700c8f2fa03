package types.hierarchy

/**
 * Root of the hierarchy: IntermediateType, SubType, LeafType, OtherType and Wrapper all extend it.
 */
interface BaseType
