/*
 * Empty interface with a singleton DefaultImpl object that implements it.
 */
package state

public interface Defaults {

    public object DefaultImpl : Defaults
}
