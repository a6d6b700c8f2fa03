/*
 * Private Falcon key made of four byte arrays, flagged private through the superclass. Each array
 * passes through a_2.e in the constructor and again in its getter, and the parameter set is kept
 * by FalconKeyParameters.
 */
package crypto.falcon;

import gw0.a_2;

public class FalconPrivateKeyParameters extends FalconKeyParameters {
   private final byte[] smallF;
   private final byte[] smallG;
   private final byte[] bigF;
   private final byte[] bigG;

   public FalconPrivateKeyParameters(FalconParameters parameters, byte[] smallF, byte[] smallG, byte[] bigF, byte[] bigG) {
      super(true, parameters);
      this.smallF = a_2.e(smallF);
      this.smallG = a_2.e(smallG);
      this.bigF = a_2.e(bigF);
      this.bigG = a_2.e(bigG);
   }

   public byte[] getSmallG() {
      return a_2.e(this.smallG);
   }

   public byte[] getBigG() {
      return a_2.e(this.bigG);
   }

   public byte[] getBigF() {
      return a_2.e(this.bigF);
   }

   public byte[] getSmallF() {
      return a_2.e(this.smallF);
   }
}
