/*
 * Builds a PKCE code verifier and its challenge, returning the challenge and method in a Bundle.
 * The verifier stays on the shared instance so getCodeVerifier can return it later. Each
 * createChallengeBundle call replaces both values.
 */
package o;

import android.os.Bundle;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

/**
 * Generates the code verifier and code challenge for Proof Key for Code Exchange.
 */

public class PkceGenerator {
    private static PkceGenerator instance;
    private String codeVerifier;
    private String codeChallenge;
    private String challengeMethod;
    private final static String TAG = "r";

    private static String generateCodeVerifier() {
        byte[] randomBytes = randomBytes();
        return base64UrlEncode(randomBytes);
    }

    private PkceGenerator() {}

    /**
     * create code challenge.
     */
    private static String transform(String verifier, String method) throws NoSuchAlgorithmException {

        // Any method other than S256 leaves the verifier unchanged, so the challenge equals the
        // verifier.
        if ("S256".equalsIgnoreCase(method)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The verifier is Base64 text and so plain ASCII, which gives the same bytes under any
            // default charset.
            verifier = base64UrlEncode(digest.digest(verifier.getBytes()));
        }
        return verifier;
    }

    /**
     * URL-safe Base64 without padding or line wrapping.
     */
    private static String base64UrlEncode(byte[] b) {
        return Base64.encodeToString(b, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
    }

    /**
     * create random bytes.
     */
    private static byte[] randomBytes() {
        Random r = new SecureRandom();
        // 32 random bytes encode to 43 characters without padding.
        int verifierLength = 32;
        byte[] b = new byte[verifierLength];
        r.nextBytes(b);
        return b;
    }

    public static PkceGenerator getInstance() {
        if (instance == null) instance = new PkceGenerator();
        return instance;
    }

    public Bundle createChallengeBundle() {
        try {

            // The verifier is set before transform can throw, so the fallback below always has a
            // value to copy.
            codeVerifier = generateCodeVerifier();
            String codeMethod = "S256";
            challengeMethod = codeMethod;
            codeChallenge = transform(codeVerifier, codeMethod);
        } catch (NoSuchAlgorithmException e) {
            Logger2.error(TAG, "Error generating Proof Key parmeter", e);
            // If SHA-256 is not available, the method falls back to plain and the challenge is the
            // raw verifier.
            challengeMethod = "plain";
            codeChallenge = codeVerifier;
        }
        Bundle bundle = new Bundle();
        bundle.putString("code_challenge_method", challengeMethod);
        bundle.putString("code_challenge", codeChallenge);
        return bundle;
    }

    /**
     * Returns null until createChallengeBundle has run.
     */
    public String getCodeVerifier() {
        return codeVerifier;
    }
}
