/*
 * Five constants naming how an order is counted, with no fields or behavior.
 */
package com.privatix.taxiritm.data.domain.models.order;

public enum CountType {
    FIXED,
    TAXIMETER,
    CORPORATE,
    TRANSFER,
    HOT
}
