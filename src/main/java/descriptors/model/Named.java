/*
 * Contract for anything that exposes an f_2 name.
 */
package descriptors.model;

import cr0.f_2;

public interface Named {
    f_2 getName();
}
