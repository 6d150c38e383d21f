package ru.lorvimex.tds.sdk.jose;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWECryptoParts;
import com.nimbusds.jose.JWEEncrypter;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.crypto.impl.ContentCryptoProvider;
import com.nimbusds.jose.crypto.impl.DirectCryptoProvider;

import java.util.Collections;
import java.util.Set;

import javax.crypto.SecretKey;

/**
 * Encrypts device data with a key already agreed by ECDH-ES and derived by JweHelper: the derived
 * key is the content key, so no key is sent in the message, only the header's ephemeral key.
 */
public class AgreedKeyEncrypter extends DirectCryptoProvider implements JWEEncrypter {

    public AgreedKeyEncrypter(SecretKey agreedKey) throws JOSEException {
        super(agreedKey);
    }

    @Override
    public Set<JWEAlgorithm> supportedJWEAlgorithms() {
        return Collections.singleton(JWEAlgorithm.ECDH_ES);
    }

    @Override
    public JWECryptoParts encrypt(JWEHeader header, byte[] clearText, byte[] aad) throws JOSEException {
        return ContentCryptoProvider.encrypt(header, clearText, aad, getKey(), null, getJCAContext());
    }
}
