// Stand-in for the 3-D Secure SDK (its missing outside pieces, not served by any registry): only what the app calls.
package ru.lorvimex.tds.sdk.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

/** The device data sent to the directory server: values read, values not available, warnings. */
public class CollectionResult {
    @JsonProperty("DD")
    public final Map<String, String> deviceData;
    @JsonProperty("DPNA")
    public final Map<String, String> notAvailable;
    @JsonProperty("SW")
    public final List<String> warnings;

    public CollectionResult(Map<String, String> deviceData, Map<String, String> notAvailable, List<String> warnings) {
        this.deviceData = deviceData;
        this.notAvailable = notAvailable;
        this.warnings = warnings;
    }
}
