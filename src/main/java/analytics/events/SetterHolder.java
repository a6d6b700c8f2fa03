/*
 * Wraps a single non-null ValueSetter in a public final field, rejecting null at construction.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

public final class SetterHolder {
    public final ValueSetter setter;

    public SetterHolder(ValueSetter setter) {
        Intrinsics.checkNotNullParameter(setter, "setter");
        this.setter = setter;
    }
}
