package com.google.crypto.tink.internal;

/**
 * The app's own report of a caught exception, under the name its callers import
 * (StartupOrchestrator, SecuritySetupProcessor): the exception's stack trace goes to the error log.
 * It is not part of the Tink library; only the members its callers call are here. L and K read the
 * survey audience's date and time-since trait values (app/audience) as epoch milliseconds.
 */
public final class t_2 {
    private t_2() {
    }

    public static void d0(Throwable error) {
        error.printStackTrace();
    }

    /** An ISO-8601 date-time (with an offset, or UTC without one) or a date; null if it is neither. */
    public static Long L(String value) {
        try {
            return java.time.OffsetDateTime.parse(value).toInstant().toEpochMilli();
        } catch (java.time.format.DateTimeParseException e) {
            // not a date-time with an offset
        }
        try {
            return java.time.LocalDateTime.parse(value).toInstant(java.time.ZoneOffset.UTC).toEpochMilli();
        } catch (java.time.format.DateTimeParseException e) {
            // not a local date-time
        }
        try {
            return java.time.LocalDate.parse(value).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
        } catch (java.time.format.DateTimeParseException e) {
            return null;
        }
    }

    /** A moment given as epoch milliseconds, or else as a date-time L reads; null if neither. */
    public static Long K(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return L(value);
        }
    }

    /** The time from {@code from} (epoch milliseconds) to {@code to}, in whole {@code unit}s (FrequencyCapCondition). */
    public static long H(Long from, java.util.Date to, java.util.concurrent.TimeUnit unit) {
        return unit.convert(to.getTime() - from, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
