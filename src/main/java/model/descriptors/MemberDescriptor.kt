package model.descriptors

/**
 * Interface that declares all member properties, functions and values
 */
interface MemberDescriptor : ClassifierContainer, DeclarationFlags, NamedDeclaration {
    /**
     * A link to the class that owns current member
     */
    val classifier: ClassDescriptor
}
