/*
 * Wraps the failures of Retrofit calls in one unchecked exception tagged with a Kind. Static
 * factories build each case: apiError for errors that the server reports in its reply, httpError
 * for an error response, networkError for an IOException and unexpectedError for anything else.
 * The code, URL, response and Retrofit instance are kept only for the kinds that supply them.
 * getLocalizedMessage prefers the stored localized text and otherwise falls back to the exception
 * message.
 */
package com.privatix.taxiritm.data.dto;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

import com.google.gson.reflect.TypeToken;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.privatix.taxiritm.R;
import com.privatix.taxiritm.network.models.ResponseCodes;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.UnknownHostException;

public class RetrofitException extends RuntimeException {
    /**
     * UNKNOWN_HOST is separated from NETWORK so that it carries a message from the app's resources
     * instead of the exception text.
     */
    public enum Kind {
        API,
        NETWORK,
        HTTP,
        UNEXPECTED, UNKNOWN_HOST
    }

    private final Kind kind;
    private final Response<?> response;
    private final Retrofit retrofit;
    @Nullable
    private String localizedMessage;
    private String url;
    /**
     * Holds the API code, the HTTP status, or 0 for network and unexpected errors; setCode can
     * change it afterwards.
     */
    private int code;

    private RetrofitException(int code, String message, String localizedMessage,
                              String url, Response<?> response, Kind kind, Throwable exception,
                              Retrofit retrofit) {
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

    public static RetrofitException httpError(String url, Response<?> response, Retrofit retrofit) {
        // The message starts as the raw HTTP reason phrase and is replaced by the error body when
        // that body can be read.
        int code = 0;
        String message = null, localizedMessage;
        if (null != response) {
            okhttp3.Response raw = response.raw();
            code = raw.code();
            message = raw.message();
            okhttp3.ResponseBody errorBody = response.errorBody();
            // contentLength is -1 when the length is unknown, so such bodies are not read and the
            // reason phrase is kept.
            if (null != errorBody && errorBody.contentLength() > 0) {
                // The body is converted to a String with the Retrofit instance, so retrofit must
                // be non-null whenever the error body has content.
                Converter<okhttp3.ResponseBody, Object> converter = retrofit.responseBodyConverter(new TypeToken<String>() {
                }.getType(), new Annotation[0]);
                try {
                    message = (String) converter.convert(errorBody);
                } catch (IOException e) {
                    // If conversion fails, the reason phrase stays as the message.
                    Timber.e(e);
                }
            }
        } else {
            // A null response is reported as status 500, with a null message.
            code = 500;
        }
        // When this text is empty, getLocalizedMessage returns the message instead.
        localizedMessage = ResponseCodes.getHumanReadableHttpError(code);
        return new RetrofitException(code, message, localizedMessage, url, response, Kind.HTTP, null, retrofit);
    }

    public static RetrofitException networkError(Context applicationContext, IOException exception) {
        // An unresolved host gets a message from the app's resources, so applicationContext is
        // needed only on this path.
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
        // A null or empty localized text falls back to the superclass, which returns the message
        // passed to the constructor.
        if (!TextUtils.isEmpty(this.localizedMessage)) {
            return this.localizedMessage;
        }
        return super.getLocalizedMessage();
    }

    /**
     * Response object containing status code, headers, body, etc.
     */
    public Response<?> getResponse() {
        return response;
    }

    public String getUrl() {
        return url;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
