/*
 * `toString` and `hashCode` match only with no parameters. `equals` is checked on its first
 * parameter only, whose type must be a `PropertyDescriptor` owned by a `ClassDescriptor` named
 * `java.lang.Object`. `isEnhancedObjectMethod` also requires the owning class to be marked fun.
 */
package model.descriptors

/*
 * Detection of the functions from java.lang.Object: hashCode, toString and equals.
 */

private fun isObjectEqualsParameter(callable: CallableDescriptor): Boolean {
    val jetType = callable.valueParameterList.firstOrNull()?.type as? PropertyDescriptor ?: return false
    val typeOwner = jetType.owner
    val fqName = if (typeOwner is ClassDescriptor) {
        typeOwner.fqName
    } else {
        return false
    }

    return fqName != null && fqName.asString() == "java.lang.Object"
}

private fun isObjectMethod(callable: CallableDescriptor): Boolean {
    val name = callable.name.asString()
    return if (name == "toString" || name == "hashCode")
        callable.valueParameterList.isEmpty() else (name == "equals" && isObjectEqualsParameter(callable))
}

fun MemberDescriptor.isEnhancedObjectMethod(): Boolean =
    classifier.isFun && this is CallableDescriptor && isObjectMethod(this)
