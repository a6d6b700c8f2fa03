/*
 * Interface for types that expose a read-only property of type State.
 */
package state

public interface StateHolder {
    public val state: State
}
