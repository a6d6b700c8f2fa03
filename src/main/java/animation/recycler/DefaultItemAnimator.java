/*
 * A concrete animator that adds nothing to AlphaItemAnimator, typed with itself.
 */
package animation.recycler;

public class DefaultItemAnimator extends AlphaItemAnimator<DefaultItemAnimator> { }
