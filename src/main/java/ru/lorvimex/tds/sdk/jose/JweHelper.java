package ru.lorvimex.tds.sdk.jose;

import kdf.ApiResponseParser;
import kdf.DateFormatter;
import kdf.SecretKeyBuilder;

import providers.CryptoProviders;

import app.callbacks2.TransportContextLoader;

import app.coroutines.DimenUtils;

import app.ui.AppUtils;

import jose.Algorithm;
import jose.EncryptionMethod;
import jose.JoseHeader;
import jose.JwsParser;
import jose.JweAlgorithms;
import jose.JweHeader;
import jose.JweObject;
import jose.JwsAlgorithm;
import jose.JwsObject;
import jose.JwsVerifier;
import jose.Payload;

import base.JwsVerifierBase;

import crypto.EcJwsVerifier;
import crypto.RsaJweEncrypter;
import crypto.RsaJwsVerifier;
import crypto.SymmetricDecrypter;
import crypto.SymmetricEncrypter;

import jca.ProviderContext;

import jwk.EcCurve;
import jwk.EcJwk;
import jwk.Jwk;

import encoding.Base64Url;
import encoding.Base64Value;
import encoding.Charsets;

import parsing.JweEncrypter;
import parsing.JweParser;

import com.evbeno.sdk.spec.SDKRuntimeException;
import com.nimbusds.jose.JOSEException;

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

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import ru.lorvimex.tds.sdk.j.ContentEncryptor;
import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;

public class JweHelper {

    static {
        Security.removeProvider("BC");
        if (CryptoProviders.provider == null) {
            CryptoProviders.provider = new BouncyCastleProvider();
        }
        Security.addProvider(CryptoProviders.provider);
    }

    /*
     * Derives a 256-bit key from the ECDH shared secret.
     * */
    public static SecretKey deriveSecret(ECPublicKey publicKey, ECPrivateKey privateKey, String agreedSecretAlgorithm) {
        try {
            final SecretKeySpec sharedSecret = DateFormatter.sharedSecret(publicKey, privateKey);
            final SecretKeyBuilder builder = new SecretKeyBuilder();
            builder.providerContext = new ProviderContext();

            return builder.derive(
                    sharedSecret,
                    SecretKeyBuilder.encode(null),
                    SecretKeyBuilder.encode(null),
                    SecretKeyBuilder.encode(Base64Url.encode(agreedSecretAlgorithm.getBytes(Charsets.charset)).getBytes()),
                    ApiResponseParser.bitLength(256),
                    new byte[0]
            );
        } catch (Exception e) {
            throw new SDKRuntimeException("Unable to generate ECDH secret", e);
        }
    }

    public static String encryptJwe(String payload, String keyId, SecretKey secret, byte aad) {
        try {
            final Algorithm alg = JweAlgorithms.ECDH_ES;
            final EncryptionMethod enc = EncryptionMethod.DEFAULT;
            if (alg.name.equals(Algorithm.NONE.name)) {
                throw new IllegalArgumentException("The JWE algorithm \"alg\" cannot be \"none\"");
            }
            if (enc == null) {
                throw new IllegalArgumentException("The encryption method \"enc\" parameter must not be null");
            }
            final JweHeader header = new JweHeader(alg, enc, null, null,
                    null, null, null, null, null, null,
                    null, keyId, null, null, null,
                    null, null, 0, null, null, null, null);

            final JweObject jweObject = new JweObject(header, new Payload(payload));
            jweObject.encrypt(new ContentEncryptor(Arrays.copyOfRange(secret.getEncoded(), 0, 32), aad));
            return jweObject.serialize();
        } catch (JOSEException e) {
            Logger.log(LogLevel.ERROR, "Error on parse JWE object", e);
            throw new SDKRuntimeException("Error on parse JWE object");
        }
    }

    public static String decryptJwe(String jwe, SecretKey secret) {
        try {
            final JweObject jweObject = JweObject.parse(jwe);
            jweObject.decrypt(new SymmetricDecrypter(secret));

            return jweObject.payload.toString();
        } catch (ParseException | JOSEException e) {
            Logger.log(LogLevel.ERROR, "Error on parse JWE object", e);
            throw new SDKRuntimeException("Error on parse JWE object");
        }
    }

    public static KeyPair generateEphemeralKeyPair() {
        final ECGenParameterSpec spec = new ECGenParameterSpec(EcCurve.P256.stdName);
        try {
            final KeyPairGenerator kpg = KeyPairGenerator.getInstance("EC");
            kpg.initialize(spec, new SecureRandom());
            return kpg.generateKeyPair();
        } catch (Exception e) {
            Logger.log(LogLevel.ERROR, "Unable to generate ephemeral key pair", e);
            throw new SDKRuntimeException("Unable to generate ephemeral key pair", e);
        }
    }

    public static Jwk toJwk(KeyPair keyPair) {
        try {
            final EcCurve curve = EcCurve.P256;
            final ECPublicKey publicKey = (ECPublicKey) keyPair.getPublic();
            final Base64Url x = EcJwk.encodeCoordinate(publicKey.getParams().getCurve().getField().getFieldSize(), publicKey.getW().getAffineX());
            final Base64Url y = EcJwk.encodeCoordinate(publicKey.getParams().getCurve().getField().getFieldSize(), publicKey.getW().getAffineY());
            if (curve == null) {
                throw new IllegalArgumentException("The curve must not be null");
            }
            final ECPrivateKey privateKey = (ECPrivateKey) keyPair.getPrivate();
            final Base64Url d = privateKey != null
                    ? EcJwk.encodeCoordinate(privateKey.getParams().getCurve().getField().getFieldSize(), privateKey.getS())
                    : null;
            try {
                return d == null ? new EcJwk(curve, x, y, null, null, null, null, null, null, null, null)
                        : new EcJwk(curve, x, y, d, null, null, null, null, null, null, null, null);
            } catch (IllegalArgumentException e) {
                throw new IllegalStateException(e.getMessage(), e);
            }
        } catch (Exception e) {
            Logger.log(LogLevel.ERROR, "Unable to convert key pair to JWK", e);
            throw new SDKRuntimeException("Unable to convert key pair to JWK", e);
        }
    }

    public static String encryptWithEcdh(String payload, ECPublicKey ecPublicKey, String agreedSecretAlgorithm) {
        try {
            JweParser.parse(payload);
            final KeyPair ephemeralKeyPair = JweHelper.generateEphemeralKeyPair();
            final SecretKey secret = deriveSecret(ecPublicKey, (ECPrivateKey) ephemeralKeyPair.getPrivate(), agreedSecretAlgorithm);
            final EcCurve curve = EcCurve.P256;
            final ECPublicKey ephemeralPublicKey = (ECPublicKey) ephemeralKeyPair.getPublic();
            final Base64Url x = EcJwk.encodeCoordinate(ephemeralPublicKey.getParams().getCurve().getField().getFieldSize(), ephemeralPublicKey.getW().getAffineX());
            final Base64Url y = EcJwk.encodeCoordinate(ephemeralPublicKey.getParams().getCurve().getField().getFieldSize(), ephemeralPublicKey.getW().getAffineY());
            if (curve == null) {
                throw new IllegalArgumentException("The curve must not be null");
            }
            final Jwk ephemeralKey;
            try {
                ephemeralKey = new EcJwk(curve, x, y, null, null, null, null, null, null, null, null);
            } catch (IllegalArgumentException e) {
                throw new IllegalStateException(e.getMessage(), e);
            }
            final Algorithm alg = JweAlgorithms.ECDH_ES;
            final EncryptionMethod enc = EncryptionMethod.DEFAULT;
            if (alg.name.equals(Algorithm.NONE.name)) {
                throw new IllegalArgumentException("The JWE algorithm \"alg\" cannot be \"none\"");
            }
            if (enc == null) {
                throw new IllegalArgumentException("The encryption method \"enc\" parameter must not be null");
            }
            final EcJwk ephemeralJwk = EcJwk.fromBytes(DimenUtils.toUnsignedBytes(-1, ephemeralKey.getD()));
            final JweHeader header = new JweHeader(alg, enc, null, null, null, null, null, null, null, null, null, null, ephemeralJwk, null, null, null, null, 0, null, null, null, null);
            final JweObject jweObject = new JweObject(header, new Payload(payload));
            jweObject.encrypt(new SymmetricEncrypter(secret));
            return jweObject.serialize();
        } catch (Exception e) {
            Logger.log(LogLevel.ERROR, "Unable to encrypt data", e);
            throw new SDKRuntimeException("Unable to encrypt data", e);
        }
    }

    public static String verifyJws(String jws, X509Certificate rootCertificate) {
        final JwsObject jwsObject;
        final JoseHeader header;
        try {
            final Base64Url[] parts = JwsParser.split(jws);

            if (parts.length != 3) {
                throw new ParseException("Unexpected number of Base64URL parts, must be three", 0);
            }

            final Base64Url headerB64 = parts[0];
            final Base64Url payload = parts[1];
            final Base64Url signatureB64 = parts[2];
            jwsObject = new JwsObject(headerB64, payload, signatureB64);
            header = jwsObject.header;
        } catch (ParseException e) {
            Logger.log(LogLevel.ERROR, "JWS parse error", e);
            throw new SDKRuntimeException("JWS parsing failed");
        }

        final byte[] certificateBytes = TransportContextLoader.fromEnd(1, header.certificateChain).getBytes();
        X509Certificate acsCertificate = null;
        try {
            acsCertificate = AppUtils.parseCertificate(certificateBytes);
        } catch (CertificateException ignored) {
        }

        try {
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
            final List<Base64Value> chain = header.certificateChain;
            for (int i = 0; i < chain.size() - 1; i++) {
                final X509Certificate child = AppUtils.parseCertificate(chain.get(i).getBytes());
                final X509Certificate parent = AppUtils.parseCertificate(chain.get(i + 1).getBytes());
                child.checkValidity();
                child.verify(parent.getPublicKey());
            }
        } catch (Exception e) {
            Logger.log(LogLevel.ERROR, "ACS certificate chain verification failed", e);
            throw new SDKRuntimeException("ACS certificate chain verification failed");
        }

        try {
            final JwsAlgorithm alg = (JwsAlgorithm) header.algorithm;
            final List<Base64Value> certChain = header.certificateChain;

            JwsVerifierBase verifierBase;
            JwsVerifier verifier;

            if (alg.equals(JwsAlgorithm.RSA_PRIMARY) || alg.equals(JwsAlgorithm.RSA_SECONDARY)) {
                final byte[] bytes = certChain.get(0).getBytes();
                X509Certificate cert = null;
                try {
                    cert = AppUtils.parseCertificate(bytes);
                } catch (CertificateException ignored) {
                }
                final RSAPublicKey publicKey = (RSAPublicKey) cert.getPublicKey();

                RsaJwsVerifier rsaVerifier = new RsaJwsVerifier(publicKey);
                verifierBase = rsaVerifier;
                verifier = rsaVerifier;
            } else if (alg.equals(JwsAlgorithm.ECDSA)) {
                final byte[] bytes = certChain.get(0).getBytes();
                X509Certificate cert = null;
                try {
                    cert = AppUtils.parseCertificate(bytes);
                } catch (CertificateException ignored) {
                }
                final ECPublicKey publicKey = (ECPublicKey) cert.getPublicKey();

                EcJwsVerifier ecVerifier = new EcJwsVerifier(publicKey);
                verifierBase = ecVerifier;
                verifier = ecVerifier;
            } else {
                Logger.log(LogLevel.ERROR, "Unsupported algorithm: " + alg);
                throw new SDKRuntimeException("Unsupported algorithm");
            }

            final ProviderContext providerContext = verifierBase.providerContext;
            if (CryptoProviders.provider == null) {
                CryptoProviders.provider = new BouncyCastleProvider();
            }
            providerContext.provider = CryptoProviders.provider;

            if (!jwsObject.verify(verifier)) {
                Logger.log(LogLevel.ERROR, "JWS validation failed");
                throw new SDKRuntimeException("JWS validation failed");
            }
        } catch (JOSEException e) {
            Logger.log(LogLevel.ERROR, "JWS validation error", e);
            throw new SDKRuntimeException("JWS validation error");
        }

        return jwsObject.payload.toString();
    }

    public static String encryptWithRsa(String payload, RSAPublicKey publicKey) {
        try {
            final JweParser jwe = JweParser.parse(payload);
            final JweObject jweObject = new JweEncrypter(new JweHeader(JweAlgorithms.RSA_OAEP, EncryptionMethod.DEFAULT, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, null, null), new Payload(jwe.getPayload()));
            jweObject.encrypt(new RsaJweEncrypter(publicKey));
            return jweObject.serialize();
        } catch (Exception e) {
            Logger.log(LogLevel.ERROR, "Unable to encrypt data", e);
            throw new SDKRuntimeException("Unable to encrypt data", e);
        }
    }
}
