/*
 * Helpers for elliptic-curve setup on top of a JCA-backed TLS crypto object. Curve names become
 * ECGenParameterSpec values, which are resolved to full ECParameterSpec values through the
 * provider's AlgorithmParameters or, failing that, by generating a key pair and reading its
 * parameters. A curve counts as supported when this resolution does not return null. createCurve
 * converts a JCA curve description into a Bouncy Castle curve, using sortTerms to order the
 * reduction-polynomial terms of binary fields.
 */
package o;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.KeyPairGeneratorSpi;
import java.security.PrivateKey;
import java.security.interfaces.ECKey;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECField;
import java.security.spec.ECFieldF2m;
import java.security.spec.ECFieldFp;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.EllipticCurve;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.tls.crypto.impl.jcajce.JcaTlsCrypto;

class EcCurveUtils {
   static AlgorithmParameters newParameters(JcaTlsCrypto crypto, String curveName) {
      return getParameters(crypto, new ECGenParameterSpec(curveName));
   }

   static AlgorithmParameterSpec toSpec(String curveName) {
      return new ECGenParameterSpec(curveName);
   }

   static boolean isSupported(JcaTlsCrypto crypto, ECGenParameterSpec spec) {
      // Resolving may generate a full key pair, so this check can be costly.
      return resolveSpec(crypto, spec) != null;
   }

   static AlgorithmParameters getParameters(JcaTlsCrypto crypto, AlgorithmParameterSpec spec) {
      try {
         AlgorithmParameters parameters = crypto.getHelper().createAlgorithmParameters("EC");
         parameters.init(spec);
         // Returns null if the provider cannot create or initialise the parameters, including for
         // an unknown curve; every error is swallowed.
         if (parameters.getParameterSpec(ECParameterSpec.class) != null) {
            return parameters;
         }
      } catch (AssertionError | Exception e) {
      }

      return null;
   }

   static ECCurve createCurve(EllipticCurve curve, BigInteger order, int cofactor) {
      ECField field = curve.getField();
      BigInteger a = curve.getA();
      BigInteger b = curve.getB();
      // Prime fields need only p; any other field is cast to a binary field and throws
      // ClassCastException if it is neither kind.
      if (field instanceof ECFieldFp) {
         return new ECCurve.Fp(((ECFieldFp)field).getP(), a, b, order, BigInteger.valueOf(cofactor));
      }

      ECFieldF2m binaryField = (ECFieldF2m)field;
      int m = binaryField.getM();
      // For a trinomial the sorted array is {k, 0, 0}, so the last two terms passed are zero.
      int[] terms = sortTerms(binaryField.getMidTermsOfReductionPolynomial());
      return new ECCurve.F2m(m, terms[0], terms[1], terms[2], a, b, order, BigInteger.valueOf(cofactor));
   }

   static boolean isEcKey(PrivateKey key) {
      boolean isEc;
      // Accepts either a JCA EC private key or any key whose algorithm name is "EC" in any letter
      // case.
      if (!(key instanceof ECPrivateKey) && !"EC".equalsIgnoreCase(key.getAlgorithm())) {
         isEc = false;
      } else {
         isEc = true;
      }

      return isEc;
   }

   static boolean isSupported(JcaTlsCrypto crypto, String curveName) {
      boolean supported;
      // A null name is rejected before building a spec, since the ECGenParameterSpec constructor
      // throws on null.
      if (curveName != null && isSupported(crypto, new ECGenParameterSpec(curveName))) {
         supported = true;
      } else {
         supported = false;
      }

      return supported;
   }

   // Orders the middle terms of a trinomial (one term) or pentanomial (three terms) ascending
   static int[] sortTerms(int[] terms) {
      int[] sorted = new int[3];
      // A single term keeps its place and the rest stay zero: {7} gives {7, 0, 0}.
      if (terms.length == 1) {
         sorted[0] = terms[0];
         return sorted;
      } else if (terms.length != 3) {
         throw new IllegalArgumentException("Only Trinomials and pentanomials supported");
      } else {
         int first = terms[0];
         int second = terms[1];
         int third = terms[2];
         // Trace {5, 2, 3}: 5 is not the smallest; 2 < 3 puts 2 first; 5 < 3 is false, so the
         // result is {2, 3, 5}.
         if (first < second && first < third) {
            sorted[0] = first;
            if (second < third) {
               sorted[1] = second;
               sorted[2] = third;
            } else {
               sorted[1] = third;
               sorted[2] = terms[1];
            }
         } else if (second < third) {
            sorted[0] = second;
            if (first < third) {
               sorted[1] = first;
               sorted[2] = third;
            } else {
               sorted[1] = third;
               sorted[2] = first;
            }
         } else {
            sorted[0] = third;
            if (first < second) {
               sorted[1] = first;
               sorted[2] = terms[1];
            } else {
               sorted[1] = second;
               sorted[2] = first;
            }
         }

         return sorted;
      }
   }

   static ECParameterSpec resolveSpec(JcaTlsCrypto crypto, String curveName) {
      return resolveSpec(crypto, toSpec(curveName));
   }

   static ECParameterSpec resolveSpec(JcaTlsCrypto crypto, AlgorithmParameterSpec spec) {
      try {
         KeyPairGeneratorSpi generator = crypto.getHelper().createKeyPairGenerator("EC");
         // Initialising the generator first makes an unusable spec fail here, returning null
         // before any parameters are looked up.
         generator.initialize(spec, crypto.getSecureRandom());
         try {
            AlgorithmParameters parameters = crypto.getHelper().createAlgorithmParameters("EC");
            parameters.init(spec);
            ECParameterSpec parameterSpec = parameters.getParameterSpec(ECParameterSpec.class);
            if (parameterSpec != null) {
               return parameterSpec;
            }
         } catch (AssertionError | Exception e) {
         }

         // Fall back to the parameters of a freshly generated key
         return ((ECKey)generator.generateKeyPair().getPrivate()).getParams();
      } catch (AssertionError | Exception e) {
         // Any failure, including an AssertionError from a provider, yields null.
         return null;
      }
   }
}
