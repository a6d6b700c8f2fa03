/*
 * Defines ASN.1 object identifiers under the arc 2.16.840.1.101.3.4 as interface constants, which
 * Java makes public, static and final. Three sub-arcs hang off that root: 2 for hash algorithms, 1
 * for block ciphers and 3 for signature algorithms. Every leaf is built with branch, which appends
 * one more numeric component to its parent's identifier. Code that references these fields shares
 * the same instances.
 */
package crypto.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface NistAlgorithmOids {
   /**
    * Root arc; every other constant below is derived from it, so changing this string moves all of
    * them.
    */
   ASN1ObjectIdentifier nistAlgorithmsOid = new ASN1ObjectIdentifier("2.16.840.1.101.3.4");
   /**
    * Hash arc, 2.16.840.1.101.3.4.2. Fields initialize top to bottom, and each child names a
    * parent declared above it, as Java requires when an initializer uses a simple name.
    */
   ASN1ObjectIdentifier hashAlgorithmsOid = nistAlgorithmsOid.branch("2");
   /**
    * Leaf numbers follow the field names: hashAlgorithm1Oid is 2.16.840.1.101.3.4.2.1 and
    * hashAlgorithm20Oid is 2.16.840.1.101.3.4.2.20.
    */
   ASN1ObjectIdentifier hashAlgorithm1Oid = hashAlgorithmsOid.branch("1");
   ASN1ObjectIdentifier hashAlgorithm2Oid = hashAlgorithmsOid.branch("2");
   ASN1ObjectIdentifier hashAlgorithm3Oid = hashAlgorithmsOid.branch("3");
   ASN1ObjectIdentifier hashAlgorithm4Oid = hashAlgorithmsOid.branch("4");
   ASN1ObjectIdentifier hashAlgorithm5Oid = hashAlgorithmsOid.branch("5");
   ASN1ObjectIdentifier hashAlgorithm6Oid = hashAlgorithmsOid.branch("6");
   ASN1ObjectIdentifier hashAlgorithm7Oid = hashAlgorithmsOid.branch("7");
   ASN1ObjectIdentifier hashAlgorithm8Oid = hashAlgorithmsOid.branch("8");
   ASN1ObjectIdentifier hashAlgorithm9Oid = hashAlgorithmsOid.branch("9");
   ASN1ObjectIdentifier hashAlgorithm10Oid = hashAlgorithmsOid.branch("10");
   ASN1ObjectIdentifier hashAlgorithm11Oid = hashAlgorithmsOid.branch("11");
   ASN1ObjectIdentifier hashAlgorithm12Oid = hashAlgorithmsOid.branch("12");
   ASN1ObjectIdentifier hashAlgorithm13Oid = hashAlgorithmsOid.branch("13");
   ASN1ObjectIdentifier hashAlgorithm14Oid = hashAlgorithmsOid.branch("14");
   ASN1ObjectIdentifier hashAlgorithm15Oid = hashAlgorithmsOid.branch("15");
   ASN1ObjectIdentifier hashAlgorithm16Oid = hashAlgorithmsOid.branch("16");
   ASN1ObjectIdentifier hashAlgorithm17Oid = hashAlgorithmsOid.branch("17");
   ASN1ObjectIdentifier hashAlgorithm18Oid = hashAlgorithmsOid.branch("18");
   ASN1ObjectIdentifier hashAlgorithm19Oid = hashAlgorithmsOid.branch("19");
   ASN1ObjectIdentifier hashAlgorithm20Oid = hashAlgorithmsOid.branch("20");
   /**
    * Block cipher arc, 2.16.840.1.101.3.4.1, declared after the hash leaves but still before its
    * own children.
    */
   ASN1ObjectIdentifier blockCipherAlgorithmsOid = nistAlgorithmsOid.branch("1");
   ASN1ObjectIdentifier blockCipherAlgorithm1Oid = blockCipherAlgorithmsOid.branch("1");
   ASN1ObjectIdentifier blockCipherAlgorithm2Oid = blockCipherAlgorithmsOid.branch("2");
   ASN1ObjectIdentifier blockCipherAlgorithm3Oid = blockCipherAlgorithmsOid.branch("3");
   ASN1ObjectIdentifier blockCipherAlgorithm4Oid = blockCipherAlgorithmsOid.branch("4");
   ASN1ObjectIdentifier blockCipherAlgorithm5Oid = blockCipherAlgorithmsOid.branch("5");
   ASN1ObjectIdentifier blockCipherAlgorithm6Oid = blockCipherAlgorithmsOid.branch("6");
   ASN1ObjectIdentifier blockCipherAlgorithm7Oid = blockCipherAlgorithmsOid.branch("7");
   ASN1ObjectIdentifier blockCipherAlgorithm8Oid = blockCipherAlgorithmsOid.branch("8");
   ASN1ObjectIdentifier blockCipherAlgorithm9Oid = blockCipherAlgorithmsOid.branch("9");
   /**
    * Leaves jump from 9 to 21 and later from 29 to 41; components 10 to 20 and 30 to 40 have no
    * constant, so code must not assume a contiguous range.
    */
   ASN1ObjectIdentifier blockCipherAlgorithm21Oid = blockCipherAlgorithmsOid.branch("21");
   ASN1ObjectIdentifier blockCipherAlgorithm22Oid = blockCipherAlgorithmsOid.branch("22");
   ASN1ObjectIdentifier blockCipherAlgorithm23Oid = blockCipherAlgorithmsOid.branch("23");
   ASN1ObjectIdentifier blockCipherAlgorithm24Oid = blockCipherAlgorithmsOid.branch("24");
   ASN1ObjectIdentifier blockCipherAlgorithm25Oid = blockCipherAlgorithmsOid.branch("25");
   ASN1ObjectIdentifier blockCipherAlgorithm26Oid = blockCipherAlgorithmsOid.branch("26");
   ASN1ObjectIdentifier blockCipherAlgorithm27Oid = blockCipherAlgorithmsOid.branch("27");
   ASN1ObjectIdentifier blockCipherAlgorithm28Oid = blockCipherAlgorithmsOid.branch("28");
   ASN1ObjectIdentifier blockCipherAlgorithm29Oid = blockCipherAlgorithmsOid.branch("29");
   /**
    * blockCipherAlgorithm41Oid, for instance, is 2.16.840.1.101.3.4.1.41, and
    * blockCipherAlgorithm49Oid is 2.16.840.1.101.3.4.1.49.
    */
   ASN1ObjectIdentifier blockCipherAlgorithm41Oid = blockCipherAlgorithmsOid.branch("41");
   ASN1ObjectIdentifier blockCipherAlgorithm42Oid = blockCipherAlgorithmsOid.branch("42");
   ASN1ObjectIdentifier blockCipherAlgorithm43Oid = blockCipherAlgorithmsOid.branch("43");
   ASN1ObjectIdentifier blockCipherAlgorithm44Oid = blockCipherAlgorithmsOid.branch("44");
   ASN1ObjectIdentifier blockCipherAlgorithm45Oid = blockCipherAlgorithmsOid.branch("45");
   ASN1ObjectIdentifier blockCipherAlgorithm46Oid = blockCipherAlgorithmsOid.branch("46");
   ASN1ObjectIdentifier blockCipherAlgorithm47Oid = blockCipherAlgorithmsOid.branch("47");
   ASN1ObjectIdentifier blockCipherAlgorithm48Oid = blockCipherAlgorithmsOid.branch("48");
   ASN1ObjectIdentifier blockCipherAlgorithm49Oid = blockCipherAlgorithmsOid.branch("49");
   /**
    * Signature arc, 2.16.840.1.101.3.4.3.
    */
   ASN1ObjectIdentifier signatureAlgorithmsOid = nistAlgorithmsOid.branch("3");
   /**
    * Same object as signatureAlgorithmsOid, not a new identifier, so comparison by reference or by
    * equals treats the two names alike.
    */
   ASN1ObjectIdentifier signatureAlgorithmsRootOid = signatureAlgorithmsOid;
   /**
    * Signature leaves branch from the alias, running from signatureAlgorithm1Oid at
    * 2.16.840.1.101.3.4.3.1 to signatureAlgorithm16Oid at 2.16.840.1.101.3.4.3.16 with no gaps.
    */
   ASN1ObjectIdentifier signatureAlgorithm1Oid = signatureAlgorithmsRootOid.branch("1");
   ASN1ObjectIdentifier signatureAlgorithm2Oid = signatureAlgorithmsRootOid.branch("2");
   ASN1ObjectIdentifier signatureAlgorithm3Oid = signatureAlgorithmsRootOid.branch("3");
   ASN1ObjectIdentifier signatureAlgorithm4Oid = signatureAlgorithmsRootOid.branch("4");
   ASN1ObjectIdentifier signatureAlgorithm5Oid = signatureAlgorithmsRootOid.branch("5");
   ASN1ObjectIdentifier signatureAlgorithm6Oid = signatureAlgorithmsRootOid.branch("6");
   ASN1ObjectIdentifier signatureAlgorithm7Oid = signatureAlgorithmsRootOid.branch("7");
   ASN1ObjectIdentifier signatureAlgorithm8Oid = signatureAlgorithmsRootOid.branch("8");
   ASN1ObjectIdentifier signatureAlgorithm9Oid = signatureAlgorithmsRootOid.branch("9");
   ASN1ObjectIdentifier signatureAlgorithm10Oid = signatureAlgorithmsRootOid.branch("10");
   ASN1ObjectIdentifier signatureAlgorithm11Oid = signatureAlgorithmsRootOid.branch("11");
   ASN1ObjectIdentifier signatureAlgorithm12Oid = signatureAlgorithmsRootOid.branch("12");
   ASN1ObjectIdentifier signatureAlgorithm13Oid = signatureAlgorithmsRootOid.branch("13");
   ASN1ObjectIdentifier signatureAlgorithm14Oid = signatureAlgorithmsRootOid.branch("14");
   ASN1ObjectIdentifier signatureAlgorithm15Oid = signatureAlgorithmsRootOid.branch("15");
   ASN1ObjectIdentifier signatureAlgorithm16Oid = signatureAlgorithmsRootOid.branch("16");
}
