package model.descriptors

/**
 * SupertypeHolder interface for named declarations with supertypes
 */
interface SupertypeHolder : NamedDescriptor {
    /**
     * Supertypes of the owner.
     */
    val supertypes: List<NamedDescriptor>
}
