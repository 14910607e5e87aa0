/*
 * Computes a JWK thumbprint: the key's required parameters are written as JSON, that JSON is
 * hashed as UTF-8 bytes with the named algorithm, and the digest is returned base64url-encoded.
 */
package o;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.jwk.JWK;
import com.nimbusds.jose.util.Base64URL;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;

import net.minidev.json.JSONObject;
import core.Charsets;

public final class JwkThumbprints {
    public static Base64URL thumbprint(String hashAlg, JWK jwk) throws JOSEException {
        return thumbprint(hashAlg, jwk.getRequiredParams());
    }

    public static Base64URL thumbprint(String hashAlg, LinkedHashMap<String, ?> requiredParams) throws JOSEException {
        // Parameter insertion order in the map sets the JSON text, so a different order yields a
        // different digest.
        String json = JSONObject.toJSONString(requiredParams);
        try {
            MessageDigest instance = MessageDigest.getInstance(hashAlg);
            instance.update(json.getBytes(Charsets.UTF_8));
            return Base64URL.encode(instance.digest());
        } catch (NoSuchAlgorithmException e) {
            // An unsupported algorithm name is rethrown as a JOSEException that keeps the original
            // cause.
            throw new JOSEException("Couldn't compute JWK thumbprint: Unsupported hash algorithm: " + e.getMessage(), e);
        }
    }
}
