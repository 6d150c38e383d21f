package com.privatix.taxiritm.network.models.order.objects;

import B7.b_2;

/**
 * Two time deltas from one response, with the non-cash value kept separately.
 */
public class DeltaTimeResponse {

        @b_2("delta")
        public int deltaTime;

        @b_2("delta_noncash")
        public int deltaNonCash;
}
