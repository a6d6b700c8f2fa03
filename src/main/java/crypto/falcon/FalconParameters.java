/*
 * Describes a Falcon parameter set by name and logN; the private constructor limits instances to
 * the two constants.
 */
package crypto.falcon;

public class FalconParameters implements du0.b_2 {
   public static final FalconParameters FALCON_512 = new FalconParameters("falcon-512", 9, 40);
   public static final FalconParameters FALCON_1024 = new FalconParameters("falcon-1024", 10, 40);
   private final String name;
   private final int logN;
   private final int auxiliaryValue;

   private FalconParameters(String name, int logN, int auxiliaryValue) {
      // Rejects logN outside 1 to 10. FALCON_512 uses 9 because 2^9 = 512, and FALCON_1024 uses 10
      // because 2^10 = 1024.
      if (logN >= 1 && logN <= 10) {
         this.name = name;
         this.logN = logN;
         this.auxiliaryValue = auxiliaryValue;
      } else {
         throw new IllegalArgumentException("Log N degree should be between 1 and 10");
      }
   }

   public int getLogN() {
      return this.logN;
   }

   public String getName() {
      return this.name;
   }
}
