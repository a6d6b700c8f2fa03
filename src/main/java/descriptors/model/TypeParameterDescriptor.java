/*
 * Type parameter with its variance, upper bounds, index, reified and captured-from-outer flags,
 * and a storage manager.
 */
package descriptors.model;

import java.util.List;

import tr0.d0_2;
import tr0.k1_2;
import tr0.w0_2;

/**
 * wr0.n_2 and sr0.n_2 are spelled out in full because the two packages share the simple name n_2.
 */
public interface TypeParameterDescriptor extends TypeDeclarationDescriptor, wr0.n_2 {
    TypeParameterDescriptor getOriginal();

    k1_2 getVariance();

    List<d0_2> getUpperBounds();

    int getIndex();

    boolean isCapturedFromOuter();

    boolean isReified();

    @Override
    w0_2 getTypeConstructor();

    sr0.n_2 getStorageManager();
}
