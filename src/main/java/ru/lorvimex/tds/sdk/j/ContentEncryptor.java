package ru.lorvimex.tds.sdk.j;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWECryptoParts;
import com.nimbusds.jose.JWEEncrypter;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.crypto.impl.AESCBC;
import com.nimbusds.jose.crypto.impl.AuthenticatedCipherText;
import com.nimbusds.jose.crypto.impl.DirectCryptoProvider;
import com.nimbusds.jose.util.Base64URL;

import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a challenge message with the session's content key. The initialisation vector is filled
 * with the message counter, so each message of a session gets its own. Content is encrypted with
 * A128CBC-HS256, whose 32-byte key is the session key.
 */
public class ContentEncryptor extends DirectCryptoProvider implements JWEEncrypter {

    private final byte counter;

    public ContentEncryptor(byte[] contentKey, byte counter) throws JOSEException {
        super(new SecretKeySpec(contentKey, "AES"));
        this.counter = counter;
    }

    @Override
    public JWECryptoParts encrypt(JWEHeader header, byte[] clearText, byte[] aad) throws JOSEException {
        byte[] iv = new byte[16];
        Arrays.fill(iv, counter);
        AuthenticatedCipherText sealed = AESCBC.encryptAuthenticated(getKey(), iv, clearText,
                aad, getJCAContext().getContentEncryptionProvider(), getJCAContext().getMACProvider());
        return new JWECryptoParts(header, null, Base64URL.encode(iv), Base64URL.encode(sealed.getCipherText()),
                Base64URL.encode(sealed.getAuthenticationTag()));
    }
}
