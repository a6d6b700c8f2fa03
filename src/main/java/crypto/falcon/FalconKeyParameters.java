/*
 * Base for Falcon key objects: passes the private/public flag to its superclass and keeps the
 * parameter set.
 */
package crypto.falcon;

public class FalconKeyParameters extends iu0.a_2 {
   private final FalconParameters parameters;

   public FalconKeyParameters(boolean isPrivate, FalconParameters parameters) {
      super(isPrivate);
      this.parameters = parameters;
   }

   public FalconParameters getParameters() {
      return this.parameters;
   }
}
