// Stand-in for the UserX SDK (session recording, not served by any registry): only what the app calls.
package pro.userx.server.model.request;

/** A pair of client parameters the app hands the recorder: a name and its value. */
public final class ClientParamsRequest {
    private final String firstArg;
    private final String secondArg;

    public ClientParamsRequest(String firstArg, String secondArg) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    public String getFirstArg() {
        return firstArg;
    }

    public String getSecondArg() {
        return secondArg;
    }
}
