/*
 * Value parameter flags (default value, crossinline, vararg) plus a compile-time initializer whose
 * type argument is left open.
 */
package descriptors.model;

import hr0.g_2;

public interface ValueParameterDescriptorBase extends VariableDescriptor {
    boolean declaresDefaultValue();

    g_2<?> getCompileTimeInitializer();

    boolean isCrossinline();

    boolean isVararg();
}
