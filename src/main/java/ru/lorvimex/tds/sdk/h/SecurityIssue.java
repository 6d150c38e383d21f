/*
 * Immutable Warning value that pairs an issue type with a message and a severity; its ID is the
 * type's short code.
 */
package ru.lorvimex.tds.sdk.h;

import app.threeds.sdk.Warning;

public class SecurityIssue implements Warning {

    public final IssueType type;
    public final String message;
    public final Warning.Severity severity;

    public SecurityIssue(IssueType type, String message, Warning.Severity severity) {
        this.type = type;
        this.message = message;
        this.severity = severity;
    }

    @Override
    public String getID() {
        // IssueType overrides toString, so this yields the code, e.g. "SW01" for
        // DEVICE_JAILBROKEN, not the constant name.
        return type.toString();
    }

    public String getMessage() {
        return message;
    }

    public Warning.Severity getSeverity() {
        return severity;
    }

    /**
     * Each constant has a fixed code, so changing one changes the ID callers receive.
     */
    public enum IssueType {
        DEVICE_JAILBROKEN("SW01"),
        SDK_TAMPERED("SW02"),
        RUNNING_IN_EMULATOR("SW03"),
        DEBUGGER_ATTACHED("SW04"),
        OS_NOT_SUPPORTED("SW05");

        public final String code;

        IssueType(String code) {
            this.code = code;
        }

        @Override
        public String toString() {
            return this.code;
        }
    }

}
