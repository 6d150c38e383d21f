// Stand-in for the 3-D Secure SDK specification's exceptions (not served by any registry).
package com.evbeno.sdk.spec;

public class SDKNotInitializedException extends RuntimeException {
    public SDKNotInitializedException(String message) {
        super(message);
    }
}
