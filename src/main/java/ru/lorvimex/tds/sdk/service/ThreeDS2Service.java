/*
 * Runs a one-time setup that configures a JSON mapper, checks the device for integrity warnings
 * and serializes the collected device information. It then builds authentication transactions that
 * carry that data encrypted for a directory server. createTransaction, getWarnings, getSDKVersion
 * and cleanup each throw unless initialize has completed. A failure during setup resets the
 * initialized flag, so initialize can be called again. A CertificatesProvider has to be set before
 * createTransaction, which asks it for the directory server's certificates.
 */
package ru.lorvimex.tds.sdk.service;

import app.threeds.sdk.InitializationCallback;
import app.threeds.sdk.RequestParams;
import app.threeds.sdk.ThreeDSService;
import app.threeds.sdk.Warning;

import com.fasterxml.jackson.annotation.JsonInclude;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import android.content.Context;

import com.evbeno.sdk.spec.InvalidInputException;
import com.evbeno.sdk.spec.SDKAlreadyInitializedException;
import com.evbeno.sdk.spec.SDKNotInitializedException;
import com.evbeno.sdk.spec.SDKRuntimeException;

import java.security.Key;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.lorvimex.tds.sdk.device.DeviceInfoCollector;
import ru.lorvimex.tds.sdk.device.DeviceInfoItem;
import ru.lorvimex.tds.sdk.device.ErrorCode2;
import ru.lorvimex.tds.sdk.crypto.CertificatesProvider;
import ru.lorvimex.tds.sdk.crypto.TransactionCertificates;
import ru.lorvimex.tds.sdk.model.CollectionResult;
import ru.lorvimex.tds.sdk.h.DeviceIntegrityChecker;
import ru.lorvimex.tds.sdk.jose.JweHelper;
import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;
import ru.lorvimex.tds.sdk.session.AuthenticationTransaction;
import ru.lorvimex.tds.sdk.ui.customization.SdkUiCustomization;

/**
 * 3ds2 service implementation
 */
public final class ThreeDS2Service implements ThreeDSService {

    /**
     * compareAndSet on this flag lets only one initialize call through while the flag is false.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public CertificatesProvider certificatesProvider;
    public DeviceIntegrityChecker warningHolder;
    public RequestParams config;
    public SdkUiCustomization uiCustomization;
    public String collectedData;
    public ObjectMapper mapper;
    public Context context;
    public Locale locale;

    public void initialize(final Context context,
                           final RequestParams config,
                           final String locale,
                           final SdkUiCustomization uiCustomization)
    {
        // Only the caller that flips the flag from false to true performs setup; any call while
        // the flag is true gets SDKAlreadyInitializedException.
        if (initialized.compareAndSet(false, true)) {
            this.locale = new Locale(locale);
            mapper = new ObjectMapper();
            // Empty strings are read as null objects. Nulls for primitives and duplicate keys in
            // tree reads fail. Unknown properties are ignored, so extra fields in incoming JSON do
            // not break parsing.
            mapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
            mapper.configure(DeserializationFeature.FAIL_ON_NULL_FOR_PRIMITIVES, true);
            mapper.configure(DeserializationFeature.FAIL_ON_READING_DUP_TREE_KEY, true);
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            JsonInclude.Include nonNull = JsonInclude.Include.NON_NULL;
            JsonInclude.Value defaultValue = JsonInclude.Value.empty();
            // serialize only non-null values and contents
            mapper.setDefaultPropertyInclusion(JsonInclude.Value.construct(nonNull, nonNull));

            // These fields are set before collectData runs below, because collectData reads
            // config, context, locale and mapper.
            this.context = context;
            this.uiCustomization = uiCustomization;
            this.config = config;

            try {
                // The device check comes before collectData because collectData reads getWarnings.
                // getWarnings passes its own initialized check here, since compareAndSet has
                // already set the flag.
                warningHolder = new DeviceIntegrityChecker();
                warningHolder.checkDevice(context);
                collectedData = collectData();
                Logger.log(LogLevel.DEBUG, collectedData);
            } catch (Exception e) {
                // Resetting the flag lets a later initialize call retry after a failed device
                // check or data collection.
                initialized.set(false);
                // The message of e is passed on, with e itself as the cause.
                throw new SDKRuntimeException(e.getMessage(), e);
            }
        } else {
            throw new SDKAlreadyInitializedException("Already initialized");
        }
    }

    @Override
    public AuthenticationTransaction createTransaction(String directoryServerId, String messageVersion) {
        checkInitialized();
        // Only message version "2.1.0" is accepted. Anything else, including null, is rejected
        // before any certificates are looked up.
        if (!"2.1.0".equals(messageVersion)) {
            throw new InvalidInputException("Message version " + messageVersion + " not supported");
        }
        String sdkAppId = config.getParamValue("common", "sdkAppId");
        TransactionCertificates certs = certificatesProvider.getCerts(directoryServerId);
        Key deviceInfoPublicKey = certs.getDeviceInfoCertificate().getPublicKey();
        String json;
        // The type of the device-info certificate's key selects the encryption. An EC key uses
        // ECDH and also receives the server id, an RSA key uses RSA, and any other key type ends
        // in SDKRuntimeException.
        if (deviceInfoPublicKey instanceof ECPublicKey) {
            json = JweHelper.encryptWithEcdh(collectedData, (ECPublicKey) deviceInfoPublicKey, directoryServerId);
        } else if (deviceInfoPublicKey instanceof RSAPublicKey) {
            json = JweHelper.encryptWithRsa(collectedData, (RSAPublicKey) deviceInfoPublicKey);
        } else {
            String errorMessage = "Unable to create transaction: key for '" + directoryServerId + "' has unknown format";
            Logger.log(LogLevel.ERROR, errorMessage + " (" + deviceInfoPublicKey.getAlgorithm() + ")."
                    + " Must be either RSAPublicKey (RSA) of ECPublicKey (EC).");
            throw new SDKRuntimeException(errorMessage);
        }
        // The transaction receives the encrypted device data together with the mapper,
        // certificates, UI customization and context stored by initialize.
        return new AuthenticationTransaction(
                messageVersion, json, sdkAppId, uiCustomization, mapper, certs, context);
    }

    @Override
    public List<Warning> getWarnings() {
        checkInitialized();
        // The double cast through List<?> hands back the checker's own list without copying it.
        return (List<Warning>) (List<?>) warningHolder.detectedIssues;
    }

    @Override
    public String getSDKVersion() {
        checkInitialized();
        return "";
    }

    public final void checkInitialized() {
        if (!initialized.get()) {
            throw new SDKNotInitializedException("You must call initialize first.");
        }
    }

    @Override
    public void initialize(final Context context, final RequestParams requestParams,
                           final String locale, final InitializationCallback dtoProvider) {
        // The callback is cast to SdkUiCustomization, so a non-null callback of any other type
        // raises ClassCastException before setup starts.
        initialize(context, requestParams, locale, (SdkUiCustomization) dtoProvider);
    }

    @Override
    public void cleanup(Context c) {
        // Throws when not initialized, so two cleanup calls in a row fail unless an initialize
        // comes between them.
        checkInitialized();
        // Clearing the flag allows initialize to run again. Fields other than collectedData and
        // mapper keep their old values until then.
        initialized.set(false);
        collectedData = null;
        mapper = null;
    }

    public void setCertificatesProvider(CertificatesProvider provider) {
        certificatesProvider = provider;
    }

    public CertificatesProvider getCertificatesProvider() {
        return certificatesProvider;
    }

    /**
     * Builds the device-info JSON. Each collector item is collected only if its permissions are
     * held, and its outcome goes into one of two maps: cachedValues holds the real value,
     * fixedValues holds an error code. For example, an item whose builder yields "  " records
     * ErrorCode2.VALUE_IS_BLANK.code under its name in fixedValues.
     */
    public final String collectData() throws JsonProcessingException {
        String sdkAppId = config.getParamValue("common", "sdkAppId");
        DeviceInfoCollector collector = new DeviceInfoCollector(mapper, context, sdkAppId, "", locale);

        for (DeviceInfoItem item : collector.items) {
            if (collector.hasRequiredPermissions(item)) {
                try {
                    // An item without a builder is not collected here, so its value is whatever
                    // the collector already holds, and a null or blank value is recorded as blank.
                    if (item.builder != null) {
                        item.builder.onCollect(item);
                    }
                    if (item.value == null || item.value.trim().isEmpty()) {
                        collector.fixedValues.put(item.name, ErrorCode2.VALUE_IS_BLANK.code);
                    } else {
                        collector.cachedValues.put(item.name, item.value);
                    }
                } catch (SecurityException ignored) {
                    collector.fixedValues.put(item.name, ErrorCode2.PERMISSION_REQUIRED.code);
                } catch (Exception err) {
                    Logger.log(LogLevel.ERROR, "Error collecting data", err);
                    collector.fixedValues.put(item.name, ErrorCode2.PARAM_NOT_SUPPORTED.code);
                }
            } else {
                collector.fixedValues.put(item.name, ErrorCode2.PERMISSION_REQUIRED.code);
            }
        }
        // add report about detected issues
        List<String> warningIds = new ArrayList<>();
        // Adds the IDs of the integrity warnings found during initialize, so they are serialized
        // alongside the device values.
        for (Warning warning : getWarnings()) {
            warningIds.add(warning.getID());
        }
        CollectionResult collectionResult = new CollectionResult(
                Collections.unmodifiableMap(collector.cachedValues),
                Collections.unmodifiableMap(collector.fixedValues),
                warningIds
        );
        // Null fields are left out of the output because of the inclusion setting configured in
        // initialize.
        return mapper.writeValueAsString(collectionResult);
    }

}
