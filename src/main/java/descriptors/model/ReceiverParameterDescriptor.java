/*
 * Receiver parameter that exposes a d_2 value and supports substitution that keeps its own type.
 */
package descriptors.model;

import nr0.d_2;

import tr0.d1_2;

public interface ReceiverParameterDescriptor extends LocalVariableDescriptor {
    d_2 getValue();

    ReceiverParameterDescriptor substitute(d1_2 typeSubstitutor);
}
