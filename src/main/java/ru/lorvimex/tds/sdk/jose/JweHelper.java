/*
 * Static JOSE helpers built on Nimbus JOSE and Bouncy Castle: an ECDH plus Concat KDF key
 * derivation, direct-key JWE sealing and opening, ephemeral P-256 key pairs and their JWK form,
 * JSON encryption to a recipient EC or RSA key, and checking a signed JWS against a root
 * certificate. deriveSecret supplies the key inside encryptWithEcdh, and generateEphemeralKeyPair
 * supplies that method's fresh key pair. Class loading registers Bouncy Castle once, and verifyJws
 * points its verifier at that same instance. Failures are reported as SDKRuntimeException, in most
 * paths after an error log.
 */
package ru.lorvimex.tds.sdk.jose;

import com.evbeno.sdk.spec.SDKRuntimeException;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JOSEObject;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.JWSVerifier;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.DirectDecrypter;
import com.nimbusds.jose.crypto.ECDSAVerifier;
import com.nimbusds.jose.crypto.RSAEncrypter;
import com.nimbusds.jose.crypto.RSASSAVerifier;
import com.nimbusds.jose.crypto.bc.BouncyCastleProviderSingleton;
import com.nimbusds.jose.crypto.impl.ConcatKDF;
import com.nimbusds.jose.crypto.impl.ECDH;
import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.jwk.JWK;
import com.nimbusds.jose.util.Base64;
import com.nimbusds.jose.util.Base64URL;
import com.nimbusds.jose.util.JSONObjectUtils;
import com.nimbusds.jose.util.StandardCharset;
import com.nimbusds.jose.util.X509CertUtils;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.text.ParseException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.crypto.SecretKey;

import ru.lorvimex.tds.sdk.j.ContentEncryptor;
import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;

public class JweHelper {

    static {
        // addProvider does nothing when a provider with the same name is already installed, so an
        // existing "BC" is removed first to make sure the singleton is the registered one.
        Security.removeProvider("BC");
        // addProvider appends at the lowest priority, so lookups by algorithm name alone, such as
        // getInstance("EC"), still prefer earlier providers.
        Security.addProvider(BouncyCastleProviderSingleton.getInstance());
    }

    /*
     * Derives a 256-bit key from the ECDH shared secret.
     * */
    public static SecretKey deriveSecret(ECPublicKey publicKey, ECPrivateKey privateKey, String agreedSecretAlgorithm) {
        try {
            // Raw ECDH agreement; either side's private key combined with the other side's public
            // key gives the same secret.
            final SecretKey sharedSecret = ECDH.deriveSharedSecret(publicKey, privateKey, null);
            final ConcatKDF builder = new ConcatKDF("SHA-256");

            // Concat KDF over SHA-256 stretches the secret to 256 bits (32 bytes).
            // encodeDataWithLength(null) yields only a zero 4-byte length, so the first two fields
            // are empty. The third carries the UTF-8 bytes of agreedSecretAlgorithm, since the
            // Base64URL encode-decode round trip returns them unchanged, and the fourth carries
            // 256 as a 4-byte integer. Example: a three-character name adds the length 3 and then
            // those 3 bytes. Both sides must pass the same string to get the same key.
            return builder.deriveKey(
                    sharedSecret,
                    256,
                    ConcatKDF.encodeDataWithLength((byte[]) null),
                    ConcatKDF.encodeDataWithLength((byte[]) null),
                    ConcatKDF.encodeDataWithLength(Base64URL.encode(agreedSecretAlgorithm.getBytes(StandardCharset.UTF_8)).decode()),
                    ConcatKDF.encodeIntData(256),
                    new byte[0]
            );
        } catch (Exception e) {
            // A null agreedSecretAlgorithm also ends here, wrapped with its cause.
            throw new SDKRuntimeException("Unable to generate ECDH secret", e);
        }
    }

    /**
     * Produces compact JWE with alg "dir", enc A128CBC-HS256 and keyId as the kid header.
     */
    public static String encryptJwe(String payload, String keyId, SecretKey secret, byte aad) {
        try {
            final JWEAlgorithm alg = JWEAlgorithm.DIR;
            final EncryptionMethod enc = EncryptionMethod.A128CBC_HS256;
            if (alg.getName().equals(JWEAlgorithm.NONE.getName())) {
                throw new IllegalArgumentException("The JWE algorithm \"alg\" cannot be \"none\"");
            }
            if (enc == null) {
                throw new IllegalArgumentException("The encryption method \"enc\" parameter must not be null");
            }
            final JWEHeader header = new JWEHeader.Builder(alg, enc).keyID(keyId).build();

            final JWEObject jweObject = new JWEObject(header, new Payload(payload));
            // A128CBC-HS256 takes a 32-byte content key, so only the first 32 bytes of the encoded
            // secret are passed; a key from deriveSecret is exactly that long.
            jweObject.encrypt(new ContentEncryptor(Arrays.copyOfRange(secret.getEncoded(), 0, 32), aad));
            return jweObject.serialize();
        } catch (JOSEException e) {
            Logger.log(LogLevel.ERROR, "Error on parse JWE object", e);
            throw new SDKRuntimeException("Error on parse JWE object");
        }
    }

    /**
     * Parses a compact JWE and decrypts it with secret used directly as the content key, so its
     * length must suit the header's enc (32 bytes for A128CBC-HS256).
     */
    public static String decryptJwe(String jwe, SecretKey secret) {
        try {
            final JWEObject jweObject = JWEObject.parse(jwe);
            jweObject.decrypt(new DirectDecrypter(secret));

            return jweObject.getPayload().toString();
        } catch (ParseException | JOSEException e) {
            Logger.log(LogLevel.ERROR, "Error on parse JWE object", e);
            throw new SDKRuntimeException("Error on parse JWE object");
        }
    }

    /**
     * Each call returns a new P-256 pair from the first registered provider that offers "EC".
     */
    public static KeyPair generateEphemeralKeyPair() {
        final ECGenParameterSpec spec = new ECGenParameterSpec(Curve.P_256.getStdName());
        try {
            final KeyPairGenerator kpg = KeyPairGenerator.getInstance("EC");
            kpg.initialize(spec, new SecureRandom());
            return kpg.generateKeyPair();
        } catch (Exception e) {
            Logger.log(LogLevel.ERROR, "Unable to generate ephemeral key pair", e);
            throw new SDKRuntimeException("Unable to generate ephemeral key pair", e);
        }
    }

    /**
     * The curve is fixed to P-256 and not read from the key, so the pair must be P-256, as
     * generateEphemeralKeyPair returns. For P-256, encodeCoordinate pads x, y and d to the 256-bit
     * field, 32 bytes each; d is included only when there is a private key.
     */
    public static JWK toJwk(KeyPair keyPair) {
        try {
            final Curve curve = Curve.P_256;
            // A non-EC pair fails this cast, and the outer catch wraps the ClassCastException.
            final ECPublicKey publicKey = (ECPublicKey) keyPair.getPublic();
            final Base64URL x = ECKey.encodeCoordinate(publicKey.getParams().getCurve().getField().getFieldSize(), publicKey.getW().getAffineX());
            final Base64URL y = ECKey.encodeCoordinate(publicKey.getParams().getCurve().getField().getFieldSize(), publicKey.getW().getAffineY());
            if (curve == null) {
                throw new IllegalArgumentException("The curve must not be null");
            }
            final ECPrivateKey privateKey = (ECPrivateKey) keyPair.getPrivate();
            final Base64URL d = privateKey != null
                    ? ECKey.encodeCoordinate(privateKey.getParams().getCurve().getField().getFieldSize(), privateKey.getS())
                    : null;
            try {
                return d == null ? new ECKey.Builder(curve, x, y).build()
                        : new ECKey.Builder(curve, x, y).d(d).build();
            } catch (IllegalArgumentException e) {
                throw new IllegalStateException(e.getMessage(), e);
            }
        } catch (Exception e) {
            Logger.log(LogLevel.ERROR, "Unable to convert key pair to JWK", e);
            throw new SDKRuntimeException("Unable to convert key pair to JWK", e);
        }
    }

    /**
     * Encrypts JSON to a recipient EC key with alg ECDH-ES and enc A128CBC-HS256. Only the
     * ephemeral public half goes into the epk header, so the recipient can rebuild the key with
     * deriveSecret from epk, its private key and the same agreedSecretAlgorithm.
     */
    public static String encryptWithEcdh(String payload, ECPublicKey ecPublicKey, String agreedSecretAlgorithm) {
        try {
            // Parsed only to reject payloads that are not a JSON object; the original string is
            // what gets encrypted.
            JSONObjectUtils.parse(payload);
            final KeyPair ephemeralKeyPair = JweHelper.generateEphemeralKeyPair();
            // ECDH needs both keys on one curve, so ecPublicKey must be P-256 like the ephemeral
            // key.
            final SecretKey secret = deriveSecret(ecPublicKey, (ECPrivateKey) ephemeralKeyPair.getPrivate(), agreedSecretAlgorithm);
            final Curve curve = Curve.P_256;
            final ECPublicKey ephemeralPublicKey = (ECPublicKey) ephemeralKeyPair.getPublic();
            final Base64URL x = ECKey.encodeCoordinate(ephemeralPublicKey.getParams().getCurve().getField().getFieldSize(), ephemeralPublicKey.getW().getAffineX());
            final Base64URL y = ECKey.encodeCoordinate(ephemeralPublicKey.getParams().getCurve().getField().getFieldSize(), ephemeralPublicKey.getW().getAffineY());
            if (curve == null) {
                throw new IllegalArgumentException("The curve must not be null");
            }
            final ECKey ephemeralKey;
            try {
                ephemeralKey = new ECKey.Builder(curve, x, y).build();
            } catch (IllegalArgumentException e) {
                throw new IllegalStateException(e.getMessage(), e);
            }
            final JWEAlgorithm alg = JWEAlgorithm.ECDH_ES;
            final EncryptionMethod enc = EncryptionMethod.A128CBC_HS256;
            if (alg.getName().equals(JWEAlgorithm.NONE.getName())) {
                throw new IllegalArgumentException("The JWE algorithm \"alg\" cannot be \"none\"");
            }
            if (enc == null) {
                throw new IllegalArgumentException("The encryption method \"enc\" parameter must not be null");
            }
            final ECKey ephemeralJwk = ephemeralKey.toPublicJWK();
            final JWEHeader header = new JWEHeader.Builder(alg, enc).ephemeralPublicKey(ephemeralJwk).build();
            final JWEObject jweObject = new JWEObject(header, new Payload(payload));
            jweObject.encrypt(new AgreedKeyEncrypter(secret));
            return jweObject.serialize();
        } catch (Exception e) {
            Logger.log(LogLevel.ERROR, "Unable to encrypt data", e);
            throw new SDKRuntimeException("Unable to encrypt data", e);
        }
    }

    /**
     * Returns the payload only after these checks, in order: three-part compact form, a non-empty
     * x5c header chain, the last chain certificate currently valid and signed by rootCertificate,
     * each earlier certificate valid and signed by the next one, and the signature under PS256,
     * RS256 or ES256 with the first certificate's key.
     */
    public static String verifyJws(String jws, X509Certificate rootCertificate) {
        final JWSObject jwsObject;
        final JWSHeader header;
        try {
            final Base64URL[] parts = JOSEObject.split(jws);

            if (parts.length != 3) {
                throw new ParseException("Unexpected number of Base64URL parts, must be three", 0);
            }

            final Base64URL headerB64 = parts[0];
            final Base64URL payload = parts[1];
            final Base64URL signatureB64 = parts[2];
            // The constructor parses the header, so bad header JSON also takes the ParseException
            // branch.
            jwsObject = new JWSObject(headerB64, payload, signatureB64);
            header = jwsObject.getHeader();
        } catch (ParseException e) {
            Logger.log(LogLevel.ERROR, "JWS parse error", e);
            throw new SDKRuntimeException("JWS parsing failed");
        }

        if (header.getX509CertChain() == null || header.getX509CertChain().isEmpty()) {
            Logger.log(LogLevel.ERROR, "JWS header has no certificate chain");
            throw new SDKRuntimeException("ACS certificate chain verification failed");
        }
        // The last x5c entry is taken as the top of the chain, the one rootCertificate must have
        // signed.
        final byte[] certificateBytes = header.getX509CertChain().get(header.getX509CertChain().size() - 1).decode();
        X509Certificate acsCertificate = null;
        try {
            acsCertificate = X509CertUtils.parseWithException(certificateBytes);
        } catch (CertificateException ignored) {
        }
        if (acsCertificate == null) {
            Logger.log(LogLevel.ERROR, "ACS certificate parsing failed");
            throw new SDKRuntimeException("ACS certificate parsing failed");
        }

        try {
            // Together with the loop's checks on each child, this checks every chain certificate
            // against the current clock.
            acsCertificate.checkValidity();
        } catch (CertificateExpiredException e) {
            Logger.log(LogLevel.ERROR, "ACS certificate expired", e);
            throw new SDKRuntimeException("ACS certificate expired");
        } catch (CertificateNotYetValidException e) {
            Logger.log(LogLevel.ERROR, "ACS certificate not yet valid", e);
            throw new SDKRuntimeException("ACS certificate not yet valid");
        }

        try {
            acsCertificate.verify(rootCertificate.getPublicKey());
        } catch (Exception e) {
            Logger.log(LogLevel.ERROR, "ACS certificate verification failed", e);
            throw new SDKRuntimeException("ACS certificate verification failed");
        }

        try {
            final List<Base64> chain = header.getX509CertChain();
            // Walks adjacent pairs and stops before the last entry, which was checked against the
            // root. Example: with three entries, entry 0 is verified with entry 1's key and entry
            // 1 with entry 2's; a single entry skips the loop.
            for (int i = 0; i < chain.size() - 1; i++) {
                final X509Certificate child = X509CertUtils.parseWithException(chain.get(i).decode());
                final X509Certificate parent = X509CertUtils.parseWithException(chain.get(i + 1).decode());
                child.checkValidity();
                child.verify(parent.getPublicKey());
            }
        } catch (Exception e) {
            Logger.log(LogLevel.ERROR, "ACS certificate chain verification failed", e);
            throw new SDKRuntimeException("ACS certificate chain verification failed");
        }

        try {
            final JWSAlgorithm alg = header.getAlgorithm();
            final List<Base64> certChain = header.getX509CertChain();

            JWSVerifier verifier;

            // The first entry's key type must match the algorithm for the cast below.
            if (alg.equals(JWSAlgorithm.PS256) || alg.equals(JWSAlgorithm.RS256)) {
                final byte[] bytes = certChain.get(0).decode();
                X509Certificate cert = null;
                try {
                    cert = X509CertUtils.parseWithException(bytes);
                } catch (CertificateException ignored) {
                }
                final RSAPublicKey publicKey = (RSAPublicKey) cert.getPublicKey();

                RSASSAVerifier rsaVerifier = new RSASSAVerifier(publicKey);
                verifier = rsaVerifier;
            } else if (alg.equals(JWSAlgorithm.ES256)) {
                final byte[] bytes = certChain.get(0).decode();
                X509Certificate cert = null;
                try {
                    cert = X509CertUtils.parseWithException(bytes);
                } catch (CertificateException ignored) {
                }
                final ECPublicKey publicKey = (ECPublicKey) cert.getPublicKey();

                ECDSAVerifier ecVerifier = new ECDSAVerifier(publicKey);
                verifier = ecVerifier;
            } else {
                Logger.log(LogLevel.ERROR, "Unsupported algorithm: " + alg);
                throw new SDKRuntimeException("Unsupported algorithm");
            }

            verifier.getJCAContext().setProvider(BouncyCastleProviderSingleton.getInstance());

            // A bad signature (false) and a verifier error (JOSEException) are logged under
            // separate messages.
            if (!jwsObject.verify(verifier)) {
                Logger.log(LogLevel.ERROR, "JWS validation failed");
                throw new SDKRuntimeException("JWS validation failed");
            }
        } catch (JOSEException e) {
            Logger.log(LogLevel.ERROR, "JWS validation error", e);
            throw new SDKRuntimeException("JWS validation error");
        }

        return jwsObject.getPayload().toString();
    }

    /**
     * Encrypts a JSON object to an RSA key with alg RSA-OAEP and enc A128CBC-HS256. The encrypted
     * text is the parsed map serialized again, so the caller's original formatting may not be
     * kept.
     */
    public static String encryptWithRsa(String payload, RSAPublicKey publicKey) {
        try {
            final Map<String, Object> jwe = JSONObjectUtils.parse(payload);
            final JWEObject jweObject = new JWEObject(new JWEHeader(JWEAlgorithm.RSA_OAEP, EncryptionMethod.A128CBC_HS256), new Payload(jwe));
            jweObject.encrypt(new RSAEncrypter(publicKey));
            return jweObject.serialize();
        } catch (Exception e) {
            Logger.log(LogLevel.ERROR, "Unable to encrypt data", e);
            throw new SDKRuntimeException("Unable to encrypt data", e);
        }
    }
}
