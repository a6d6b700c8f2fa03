/*
 * Public Falcon key holding one byte array, flagged non-private; a_2.e is applied when storing and
 * when returning it.
 */
package crypto.falcon;

import gw0.a_2;

public class FalconPublicKeyParameters extends FalconKeyParameters {
   private byte[] publicKey;

   public FalconPublicKeyParameters(FalconParameters parameters, byte[] publicKey) {
      super(false, parameters);
      this.publicKey = a_2.e(publicKey);
   }

   public byte[] getPublicKey() {
      return a_2.e(this.publicKey);
   }
}
