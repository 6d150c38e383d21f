/*
 * Maps two integer deltas from JSON, "delta" and "delta_noncash"; a key missing from the JSON
 * leaves its field at 0.
 */
package com.privatix.taxiritm.network.models.order.objects;

import com.google.gson.annotations.SerializedName;

public class DeltaTimeResponse {

        @SerializedName("delta")
        public int deltaTime;

        @SerializedName("delta_noncash")
        public int deltaNonCash;
}
