package ru.lorvimex.tds.sdk.model;

/**
 * How a challenge answer is submitted; NO marks a plain submission, with no resend of the
 * challenge asked for.
 */
public enum SubmitMode {
    NO
}
