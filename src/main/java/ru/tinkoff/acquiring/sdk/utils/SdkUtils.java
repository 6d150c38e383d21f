/*
 * Declares an empty final class with no members.
 */
package ru.tinkoff.acquiring.sdk.utils;

public final class SdkUtils {
}
