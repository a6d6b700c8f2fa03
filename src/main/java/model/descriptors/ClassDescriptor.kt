package model.descriptors

import names.FqName
import names.Name

/**
 * Exposes both typeParameters (UpperBoundDescriptor items, from TypeParameterHolder) and
 * typeParameters2 (TypeParameterDescriptor items). Entries of functions may be null. fqName and
 * companion are nullable, so callers must check them before use.
 */
interface ClassDescriptor : TypeDescriptor, DeclarationFlags, TypeParameterHolder {

    /**
     * Type parameter descriptors of the class.
     */
    val typeParameters2: Collection<TypeParameterDescriptor>

    /**
     * Defines the list of constructors of current class.
     */
    val constructors: Collection<VariableDescriptor>

    /**
     * Properties of current class.
     */
    val properties: Collection<PropertyDescriptor>

    /**
     * Static properties of current class.
     */
    val staticProperties: Collection<PropertyDescriptor>

    /**
     * Names of the members of current class
     */
    val memberNames: Collection<Name>

    /**
     * Defines the functions inside the class
     */
    val functions: Collection<CallableDescriptor?>

    /**
     * Indicates whether class is abstract
     */
    val isAbstract: Boolean

    /**
     * Indicates whether class is a data class
     */
    val isData: Boolean

    /**
     * Indicates whether class is marked "fun"
     */
    val isFun: Boolean

    /**
     * Indicates whether class is marked "inner"
     */
    val isInner: Boolean

    /**
     * Indicates whether class is marked "expect"
     */
    val isExpect: Boolean

    /**
     * Indicates whether class is marked "external"
     */
    val isExternal: Boolean

    /**
     * Whether the class comes from source or binary
     */
    val sourceKind: DescriptorSourceKind

    /**
     * Fully qualified name of the class
     */
    val fqName: FqName?

    /**
     * Null if class has no companion, or the companion object otherwise
     */
    val companion: ClassDescriptor?

    /**
     * Subclasses of current class if it is sealed
     */
    val sealedSubclasses: Collection<FunctionDescriptor>
}
