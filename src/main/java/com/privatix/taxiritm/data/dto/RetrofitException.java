package com.privatix.taxiritm.data.dto;

import Aa.F_2;
import Aa.H_2;
import Aa.f_2;

import Xa.a_2;

import com.google.gson.reflect.TypeToken;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.privatix.taxiritm.R;
import com.privatix.taxiritm.network.models.ResponseCodes;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.UnknownHostException;

/**
 * Unchecked error for failed calls. Kind tells API, HTTP, network, unknown-host and unexpected
 * failures apart, and only some fields are set for each kind.
 */
public class RetrofitException extends RuntimeException {
    public enum Kind {
        API,
        NETWORK,
        HTTP,
        UNEXPECTED, UNKNOWN_HOST
    }

    private final Kind kind;
    private final F_2 response;
    private final H_2 retrofit;
    @Nullable
    private String localizedMessage;
    private String url;
    private int code;

    private RetrofitException(int code, String message, String localizedMessage,
                              String url, F_2 response, Kind kind, Throwable exception,
                              H_2 retrofit) {
        super(message, exception);
        this.code = code;
        this.localizedMessage = localizedMessage;
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.retrofit = retrofit;
    }

    public static RetrofitException apiError(int code, String errorMessage, String localizedMessage,
                                             String url) {
        return new RetrofitException(code, errorMessage, localizedMessage, url, null, Kind.API, null, null);
    }

    /**
     * With no response, the code is 500 and the message stays null. Otherwise code and message
     * come from the raw response.
     */
    public static RetrofitException httpError(String url, F_2 response, H_2 retrofit) {
        int code = 0;
        String message = null, localizedMessage;
        if (null != response) {
            V9.E_2 raw = response.a;
            code = raw.d;
            message = raw.c;
            V9.F_2 errorBody = response.c;
            // A body longer than zero replaces the status message with its converted text. If
            // conversion throws IOException, the status message is kept.
            if (null != errorBody && errorBody.contentLength() > 0) {
                f_2 converter = retrofit.d(new TypeToken<String>() {
                }.getType(), new Annotation[0]);
                try {
                    message = (String) converter.a(errorBody);
                } catch (IOException e) {
                    a_2.c(e);
                }
            }
        } else {
            code = 500;
        }
        // Set from the code alone, whichever branch ran above.
        localizedMessage = ResponseCodes.getHumanReadableHttpError(code);
        return new RetrofitException(code, message, localizedMessage, url, response, Kind.HTTP, null, retrofit);
    }

    public static RetrofitException networkError(Context applicationContext, IOException exception) {
        // An unresolved host gets the localized check-network text as its message. Other IO
        // failures keep their own message.
        if (exception instanceof UnknownHostException) {
            return new RetrofitException(0,
                    applicationContext.getString(R.string.error_check_network),
                    null,
                    null,
                    null,
                    Kind.UNKNOWN_HOST,
                    exception,
                    null);
        }
        return new RetrofitException(0,
                exception.getMessage(), null, null, null, Kind.NETWORK, exception, null);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(0, exception.getMessage(), null, null, null, Kind.UNEXPECTED, exception, null);
    }

    public int getCode() {
        return code;
    }

    public Kind getKind() {
        return kind;
    }

    /** Localized String */
    @Override
    public String getLocalizedMessage() {
        // Null or empty localized text falls back to the message passed to the constructor.
        if (!TextUtils.isEmpty(this.localizedMessage)) {
            return this.localizedMessage;
        }
        return super.getLocalizedMessage();
    }

    /**
     * Response object containing status code, headers, body, etc.
     */
    public F_2 getResponse() {
        return response;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The code stays mutable, so callers can change it after construction.
     */
    public void setCode(int code) {
        this.code = code;
    }
}
