package com.evbeno.sdk.spec;

/**
 * <p>Runtime exceptions defined by the 3DS SDK.</p>
 *
 * <p>Will be thrown by the 3DS SDK to indicate that something unexpected happened.</p>
 *
 */

public class SDKRuntimeException extends RuntimeException {
    /**
     * Creates an instance with the given message.
     *
     * @param message A detailed exception message
     */
    public SDKRuntimeException(String message) {
        super(message);
    }

    /**
     * Creates an instance with the given message and cause.
     *
     * @param message A detailed exception message
     * @param cause The exception that caused this one
     */

    public SDKRuntimeException(String message, Throwable cause) {
        // Passing the cause keeps the underlying exception available through getCause() and in the
        // stack trace.
        super(message, cause);
    }


}
