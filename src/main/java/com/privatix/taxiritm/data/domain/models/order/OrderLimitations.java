/*
 * Converts the server's order limitations into parcelable rules for when an order may be placed
 * and which fields it must carry. The DTO constructor turns day and field codes into Day and Field
 * values through their fromCode methods, dropping unknown codes, and builds one TimeInterval per
 * time map. checkTime first tests the day of the week and then whether any interval covers the
 * time of day. checkFields returns a string resource id when the order number is required but
 * empty. The Parcel constructor must read the three lists in the same order that writeToParcel
 * writes them.
 */
package com.privatix.taxiritm.data.domain.models.order;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.privatix.taxiritm.R;
import com.privatix.taxiritm.data.domain.models.Day;
import com.privatix.taxiritm.data.dto.order.OrderLimitationsDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

public class OrderLimitations implements Parcelable {

    /**
     * An empty list means every day is allowed, because checkTime then skips the day test.
     */
    private final List<Day> availableDays;
    /**
     * An empty list means any time of day is allowed once the day test passes.
     */
    private final List<TimeInterval> availableTime;
    private final List<Field> requiredFields;

    public OrderLimitations(OrderLimitationsDTO dto) {
        availableDays = new ArrayList<>();
        if (null != dto && null != dto.getAvailableDays()) {
            for (String day : dto.getAvailableDays()) {
                // Codes for which Day.fromCode gives null are skipped, so a list of only unknown
                // codes ends up empty and allows every day.
                Day mDay = Day.fromCode(day);
                if (null != mDay) {
                    availableDays.add(mDay);
                }
            }
        }
        availableTime = new ArrayList<>();
        if (null != dto && null != dto.getAvailableTime()) {
            for (Map<String, String> timeMap : dto.getAvailableTime()) {
                // A missing key yields null, which TimeInterval replaces with a bound of its own:
                // {"fromTime":"08:00"} becomes 08:00 to 23:59:59 plus 999 nanoseconds.
                String fromStr = timeMap.get("fromTime");
                String toStr = timeMap.get("toTime");
                TimeInterval timeInterval = new TimeInterval(fromStr, toStr);
                availableTime.add(timeInterval);
            }
        }
        requiredFields = new ArrayList<>();
        if (null != dto && null != dto.getRequiredFields()) {
            for (String field : dto.getRequiredFields()) {
                Field mField = Field.fromCode(field);
                if (null != mField) {
                    requiredFields.add(mField);
                }
            }
        }
    }

    @StringRes
    public int checkFields(final String orderNum) {
        // Only ORDER_NUMBER is checked; a result of 0 means no error, otherwise the value is the
        // field's error string resource.
        boolean isOrderNumEmpty = requiredFields.contains(Field.ORDER_NUMBER) && TextUtils.isEmpty(orderNum);
        if (isOrderNumEmpty) {
            return Field.getErrorMessageId(Field.ORDER_NUMBER);
        }
        return 0;
    }

    public boolean checkTime(LocalDateTime orderTime) {
        boolean result;
        final Day day = Day.fromDate(orderTime);
        // The day is allowed when no days are listed or when the list contains the order's day.
        result = availableDays.isEmpty() || availableDays.contains(day);
        // A rejected day returns false at once, and with no intervals the day test alone decides.
        if (!result || availableTime.isEmpty()) {
            return result;
        }
        result = false;
        // Any one matching interval is enough: with 08:00–12:00 and 14:00–18:00, an order at 15:30
        // fails the first and passes the second, so the result is true.
        for (TimeInterval timeInterval : availableTime) {
            result = result || timeInterval.check(orderTime);
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags) {
        // The write order here (days, intervals, fields) must match the read order in the Parcel
        // constructor.
        dest.writeList(this.availableDays);
        dest.writeTypedList(this.availableTime);
        dest.writeList(this.requiredFields);
    }

    public OrderLimitations(Parcel in) {
        this.availableDays = new ArrayList<>();
        // readList needs a class loader so that the Day elements can be rebuilt.
        in.readList(this.availableDays, Day.class.getClassLoader());
        this.availableTime = in.createTypedArrayList(TimeInterval.CREATOR);
        this.requiredFields = new ArrayList<>();
        in.readList(this.requiredFields, Field.class.getClassLoader());
    }

    public static final Creator<OrderLimitations> CREATOR = new Creator<OrderLimitations>() {
        @Override
        public OrderLimitations createFromParcel(Parcel in) {
            return new OrderLimitations(in);
        }

        @Override
        public OrderLimitations[] newArray(int size) {
            return new OrderLimitations[size];
        }
    };

    public static class TimeInterval implements Parcelable {
        LocalTime from;
        LocalTime to;

        public TimeInterval(String fromStr, String toStr) {
            from = fromString(fromStr, LocalTime.of(0,0,0));
            to = fromString(toStr, LocalTime.of(23,59,59, 999));
        }

        private LocalTime fromString(String str, LocalTime defaultVal) {
            if (null == str) {
                return defaultVal;
            }
            try {
                // The pattern needs a two-digit hour and minutes only, so text like "8:00" or
                // "08:00:30" fails to parse and the default is used.
                LocalTime result = DateTimeFormatter.ofPattern("HH:mm").parse(str, LocalTime.FROM);
                return null != result ? result : defaultVal;
            } catch (DateTimeParseException e) {
                return defaultVal;
            }
        }

        public boolean check(LocalDateTime orderTime) {
            // Seconds are kept and nanoseconds dropped, so the default upper bound
            // 23:59:59.000000999 still lies after 23:59:59 and covers it.
            LocalTime now = LocalTime.of(orderTime.getHour(), orderTime.getMinute(), orderTime.getSecond());
            // Both ends are inclusive: for 08:00–12:00, 12:00:00 matches through to.equals, but
            // 12:00:30 is after to and fails.
            return from.equals(now) || to.equals(now) || (now.compareTo(from) > 0 && now.compareTo(to) < 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public LocalTime getFrom() {
            return from;
        }

        public LocalTime getTo() {
            return to;
        }

        public void setFrom(LocalTime from) {
            this.from = from;
        }

        public void setTo(LocalTime to) {
            this.to = to;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // toNanoOfDay is never negative, so -1 marks a null bound without clashing with a real
            // time.
            dest.writeLong(null != this.from ? this.from.toNanoOfDay() : -1);
            dest.writeLong(null != this.to ? this.to.toNanoOfDay() : -1);
        }

        public TimeInterval(Parcel in) {
            long fromNanoOfDay = in.readLong();
            // -1 restores a null bound; any other value is rebuilt with LocalTime.ofNanoOfDay.
            this.from = fromNanoOfDay == -1 ? null : LocalTime.ofNanoOfDay(fromNanoOfDay);
            long toNanoOfDay = in.readLong();
            this.to = toNanoOfDay == -1 ? null : LocalTime.ofNanoOfDay(toNanoOfDay);
        }

        public static final Creator<TimeInterval> CREATOR = new Creator<TimeInterval>() {
            @Override
            public TimeInterval createFromParcel(Parcel source) {
                return new TimeInterval(source);
            }

            @Override
            public TimeInterval[] newArray(int size) {
                return new TimeInterval[size];
            }
        };
    }

    public enum Field {
        ORDER_NUMBER("orderNum", R.string.err_incorrect_number);

        private final String code;
        @StringRes
        private final int errorMessage;

        Field(String code, @StringRes int errorMessage) {
            this.code = code;
            this.errorMessage = errorMessage;
        }

        @StringRes
        public static int getErrorMessageId(Field that) {
            return that.errorMessage;
        }

        @Nullable
        public static Field fromCode(final String code) {
            for (Field that : values()) {
                if (TextUtils.equals(code, that.getCode())) {
                    return that;
                }
            }
            return null;
        }

        public String getCode() {
            return code;
        }
    }
}
