/*
 * A taxi order as the app's domain model, built from the server's active-order data by
 * fromActiveDTO, which converts times, splits the route into start, end and intermediate stops,
 * maps the status string to State, and derives wait timer, waiting cost and flags. The copy
 * constructor and the Parcel constructor are the other ways to build one. The Parcel constructor
 * is used through CREATOR and reads fields in exactly the order writeToParcel writes them, so the
 * two methods must change together. Equality and hashing use only the id, so orders with the same
 * id count as the same order whatever their status.
 */
package com.privatix.taxiritm.data.domain.models.order;

import timber.log.Timber;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.privatix.taxiritm.R;
import com.privatix.taxiritm.data.domain.models.PaymentMethod;
import com.privatix.taxiritm.network.models.RoutePointDTO;
import com.privatix.taxiritm.network.models.activeorder.OptionDTO;
import com.privatix.taxiritm.network.models.activeorder.OrderDTO;
import com.privatix.taxiritm.network.models.activeorder.TariffDTO;
import com.privatix.taxiritm.network.models.order.objects.CostDetailsDTO;
import com.privatix.taxiritm.network.models.status.objects.Cost;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;

import org.threeten.bp.format.DateTimeFormatter;

public class Order implements Parcelable {

    /**
     * Shared instance that fromActiveDTO returns for a null DTO or a negative id, so every caller
     * gets this same object rather than a fresh one.
     */
    public static final Order EMPTY = new Order();

    public boolean isUseBonuses() {
        return useBonuses;
    }

    private int id;
    private LocalDateTime orderTime;
    private LocalDateTime createdAt;
    private LocalDateTime completedAt;
    private TariffDTO tariff;
    /**
     * Final and created empty by the default constructor. In the code shown it is filled only when
     * read back from a Parcel, and the copy constructor shares this same map instance with its
     * source.
     */
    private final Map<Integer, Integer> options;
    /**
     * Comma-separated option names built by fromActiveDTO, e.g. names "A" and "B" become "A, B";
     * empty string when the DTO has no options.
     */
    private String optionsStr;

    private boolean useBonuses;
    private Driver driver;
    private RoutePointDTO from;
    private RoutePointDTO to;
    private boolean transfer;
    private CountType countType;
    private double fixCost;
    private Integer clientId;
    private String clientOrder;

    private String comment;
    public int cardId;
    public String cardNumber;
    private PaymentMethod paymentMethod;
    private long driverDeliveryTime;
    /**
     * Trip duration in the DTO's time units, never negative; see fromActiveDTO for how it is
     * chosen.
     */
    private long actualTime;
    /**
     * Seconds until free waiting ends, relative to the server's time; it turns negative once paid
     * waiting has started.
     */
    private long waitTimer;
    private String cost;
    /**
     * Holds the server's current time copied from the DTO, in the same units as reserveTimeout,
     * which getTimeToOrder subtracts it from.
     */
    public long serverMills;
    public long createdAtMills;
    private double waitingCost;
    private int bonuses;
    private List<CostDetailsDTO> costDetails;
    /**
     * Order time in epoch seconds, shifted by the difference between the device's and Moscow's raw
     * offsets when positive.
     */
    private long reserveTimeout;
    private boolean isUrgent;
    private boolean isHistory;
    private boolean orderStateChanged;
    public String passengerName, passengerPhone;
    private int lider;
    private boolean isPaymentWithBonusesAvailable;
    private String imageUrlSmall, imageUrlMiddle;
    private boolean isMobile;
    private List<RoutePointDTO> stops;
    private boolean corporate;


    /**
     * Leaves status at EMPTY and all other references null except the options map.
     */
    public Order() {
        corporate = false;
        orderStateChanged = false;
        paymentError = false;
        options = new HashMap<>();
    }

    /**
     * NONE is produced only by the Parcel constructor when the stored status is -1;
     * parseStatusResponse yields EMPTY for unknown input instead.
     */
    public enum State {
        NONE, EMPTY, RESERVED, SEARCHING, FOUND, WAITING, PROGRESS, COMPLETE, PAYED, CANCELLED
    }

    private State status = State.EMPTY;

    private PaymentErrorData paymentErrorData;

    public PaymentErrorData getPaymentErrorData() {
        return paymentErrorData;
    }

    private boolean paymentError;

    public boolean isPaymentError() {
        return paymentError;
    }

    public State getStatus() {
        return status;
    }

    /**
     * Remaining time until the order time, taken from the server's clock rather than the device's;
     * e.g. reserveTimeout 5000 and serverMills 4400 give 600.
     */
    public long getTimeToOrder() {
        return reserveTimeout - serverMills;
    }


    /**
     * Field-by-field copy that shares the source's map, lists, driver, route points and tariff
     * instead of duplicating them, so changing one of those through either order affects both.
     */
    public Order(Order order) {
        corporate = false;
        orderStateChanged = false;
        paymentError = false;
        this.id = order.id;
        this.orderTime = order.orderTime;
        this.createdAt = order.createdAt;
        this.completedAt = order.completedAt;
        this.tariff = order.tariff;
        this.options = order.options;
        this.optionsStr = order.optionsStr;
        this.comment = order.comment;
        this.paymentMethod = order.paymentMethod;
        this.useBonuses = order.useBonuses;
        this.driver = order.driver;
        this.from = order.from;
        this.to = order.to;
        this.transfer = order.transfer;
        this.countType = order.countType;
        this.fixCost = order.fixCost;
        this.clientId = order.clientId;
        this.clientOrder = order.clientOrder;
        this.status = order.status;
        this.driverDeliveryTime = order.driverDeliveryTime;
        this.actualTime = order.actualTime;
        this.waitTimer = order.waitTimer;
        this.cost = order.cost;
        this.costDetails = order.costDetails;
        this.waitingCost = order.waitingCost;
        this.bonuses = order.bonuses;
        this.corporate = order.corporate;
        this.isMobile = order.isMobile;
        this.isPaymentWithBonusesAvailable = order.isPaymentWithBonusesAvailable;
        this.reserveTimeout = order.reserveTimeout;
        this.isUrgent = order.isUrgent;
        this.isHistory = order.isHistory;
        this.orderStateChanged = order.orderStateChanged;
        this.serverMills = order.serverMills;
        this.createdAtMills = order.createdAtMills;
        this.passengerName = order.passengerName;
        this.passengerPhone = order.passengerPhone;
        this.paymentError = order.paymentError;
        this.imageUrlMiddle = order.imageUrlMiddle;
        this.imageUrlSmall = order.imageUrlSmall;
        this.lider = order.lider;
        this.stops = order.stops;
        this.cardId = order.cardId;
        this.cardNumber = order.cardNumber;
        this.paymentErrorData = order.paymentErrorData;
    }


    // map to domain
    public static Order fromActiveDTO(OrderDTO dto) {
        final Order result;
        // A null DTO or a negative id maps to the shared EMPTY instance; id 0 goes on to build a
        // new order whose id stays at its default of 0.
        if (dto == null || dto.id < 0) {
            result = EMPTY;
        }
        else {
            result = new Order();

            if (dto.id > 0) {
                result.setId(dto.id);
            }

            String serverTimeZone = "Europe/Moscow";
            // Device raw offset minus Moscow raw offset in milliseconds; e.g. a device at UTC+5
            // gives 18,000,000 − 10,800,000 = 7,200,000, so 7,200 seconds are taken off the
            // reserve timeout below.
            int millisTimezoneDiff = TimeZone.getDefault().getRawOffset() - TimeZone.getTimeZone(serverTimeZone).getRawOffset();
            // Epoch seconds are rendered at a fixed +03:00 offset, so orderTime and createdAt show
            // server wall-clock time whatever the device zone.
            result.setOrderTime(LocalDateTime.ofEpochSecond(dto.time, 0, ZoneOffset.of("+3")));
            result.setCreatedAt(LocalDateTime.ofEpochSecond(dto.createdAt, 0, ZoneOffset.of("+3")));
            result.setReserveTimeout(dto.time);

            // Only positive times are shifted, so a zero or missing order time stays as is.
            if (result.getReserveTimeout() > 0) {
                result.setReserveTimeout(result.getReserveTimeout() - millisTimezoneDiff / 1000);
            }

            result.setTariff(dto.tariff);
            result.setComment(dto.comment);
            result.setPaymentMethod(PaymentMethod.fromCode(dto.paymentMethod));
            // Card id falls back to 0 when there is no card or it has no id; the card number then
            // stays null.
            result.cardId = dto.creditCard != null && dto.creditCard.cardId != null ? dto.creditCard.cardId : 0;
            result.cardNumber = dto.creditCard == null ? null : dto.creditCard.cardNumber;

            if (dto.options == null || dto.options.isEmpty()) {
                result.optionsStr = "";
            } else {
                List<String> list = new LinkedList<>();
                for (OptionDTO optionDTO : dto.options) {
                    list.add(optionDTO.name);
                }
                result.optionsStr = TextUtils.join(", ", list);
            }

            if (dto.driver != null) {
                result.setDriver(new Driver(dto.driver));
            }

            // The first route point becomes the start, the last becomes the destination, and
            // everything between goes to stops. With one point only the start is set, and with two
            // there are no stops. Entrance is zeroed on the DTO's own point before copying.
            if (dto.routes != null && dto.routes.size() >= 1) {
                ArrayList<RoutePointDTO> stops = new ArrayList<>();
                for (int i = 0; i < dto.routes.size(); i++) {
                    dto.routes.get(i).entrance = 0;
                    RoutePointDTO current = new RoutePointDTO(dto.routes.get(i));

                    if (i == 0) {
                        result.setFrom(current);
                    } else if (i == (dto.routes.size() - 1)) {
                        result.setTo(current);
                    } else {
                        stops.add(current);
                    }
                }
                result.setStops(stops);
            }
            result.setStatus(parseStatusResponse(dto.status));
            // Corporate means no cost or a cost of exactly "0" together with the "noncash" payment
            // code.
            result.setCorporate((TextUtils.isEmpty(dto.cost) || TextUtils.equals(dto.cost, "0")) && dto.paymentMethod.equals("noncash"));
            result.setUrgent(dto.urgent == 1);
            result.setCost(dto.cost);
            result.setCostDetails(dto.costDetails);

            // A finished trip uses finish minus start; a running one uses the server's current
            // time minus start. Both are clamped at 0, e.g. start 1000 and current 1600 give 600.
            if (dto.tripFinishedAt > 0) {
                result.actualTime = Math.max(dto.tripFinishedAt - dto.tripStartedAt, 0);
            } else {
                result.actualTime = Math.max(dto.currentTime - dto.tripStartedAt, 0);
            }
            result.driverDeliveryTime = dto.driverArrivedAt;
            result.setBonuses(dto.bonuses);
            result.setUseBonuses(dto.useBonuses == 1 ? true : false);

            // end of free waiting relative to the server's current time
            long waitSeconds;
            // Urgent orders count free waiting from the driver's arrival. Others count from the
            // later of the order time and the arrival, so a driver who comes early doesn't start
            // the clock before the booked time. E.g. time 1000, arrival 1200, 5 free minutes and
            // current time 1400 give 1200 + 300 − 1400 = 100.
            if (dto.urgent == 1) {
                waitSeconds = dto.driverArrivedAt + dto.tariff.freeWaitingMinutes * 60L - dto.currentTime;
            } else {
                waitSeconds = Math.max(dto.time, dto.driverArrivedAt) + dto.tariff.freeWaitingMinutes * 60L - dto.currentTime;
            }
            result.setWaitTimer(waitSeconds);
            // Whole minutes of the wait timer, plus one, times the tariff's per-minute rate.
            // Integer division truncates toward zero, so 100 s and −100 s both count as 1 + 1 = 2
            // minutes; an exact 0 still charges one minute.
            result.waitingCost = (Math.abs(waitSeconds / 60) + 1) * dto.tariff.waitingCost;
            result.isPaymentWithBonusesAvailable = dto.canUseBonuses == 1;
            result.isMobile = TextUtils.equals(dto.source, "application");
            result.serverMills = dto.currentTime;
            result.createdAtMills = dto.createdAt;
            result.passengerName = dto.passengerName;
            result.passengerPhone = dto.passengerPhone;
            result.paymentError = dto.paymentError == 1;
            if (dto.paymentErrorData != null)
                result.paymentErrorData = new PaymentErrorData(dto.paymentErrorData);

            result.imageUrlMiddle = dto.carClass.getImageURL().getMiddle();
            result.imageUrlSmall = dto.carClass.getImageURL().getSmall();
        }

        return result;
    }

    /**
     * Maps the server's status codes to State; a null, empty or unrecognized code gives EMPTY,
     * which hasActiveState treats as inactive.
     */
    private static State parseStatusResponse(String status) {
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "reserved":
                    return State.RESERVED;
                case "free":
                    return State.SEARCHING;
                case "accepted":
                    return State.FOUND;
                case "came":
                    return State.WAITING;
                case "took":
                    return State.PROGRESS;
                case "precomplete":
                    return State.COMPLETE;
                case "complete":
                    return State.PAYED;
                case "fail":
                    return State.CANCELLED;
            }
        }
        return State.EMPTY;
    }

    /**
     * Reads the integer before the first comma, e.g. "12,abc" gives 12. Null, an empty string or a
     * non-numeric first part give 0.
     */
    public static int parseTariffRate(String service) {
        if (service == null) {
            return 0;
        }

        String[] array = service.split(",");
        int rate = 0;

        if (array.length > 0) {
            try {
                rate = Integer.parseInt(array[0]);
            } catch (NumberFormatException e) {
                // not a number, rate stays 0
            }
        }

        return rate;
    }

    /**
     * Passes the stored cost string to Cost.getClearCost and returns the integer it gives as text.
     */
    public String getClearCost() {
        return Integer.toString(Cost.getClearCost(cost));
    }

    public String getCost() {
        // The exact zero-amount string and a null cost both give an empty string; any other value
        // is passed through Cost.getRoundedRublCost.
        return cost != null && cost.equals("0.00 \u0420") ? "" : cost != null ? Cost.getRoundedRublCost(cost) : "";
    }

    public String getTotalCost() {
        // Unlike getCost, this always returns an amount followed by the ruble sign, even for a
        // zero or null cost, depending on what Cost.getClearCost returns for them.
        return Cost.getClearCost(cost) + " ₽";
    }

    public boolean isHistory() {
        return isHistory;
    }

    public boolean isCorporate() {
        return corporate;
    }

    public boolean isOrderStateChanged() {
        // Every read and write of this flag is logged with the order id.
        Timber.d("%d:orderStateChanged is %s", id, orderStateChanged);
        return orderStateChanged;
    }

    public void setOrderStateChanged(boolean orderStateChanged) {
        Timber.d("%d: set orderStateChanged to %s", id, orderStateChanged);
        this.orderStateChanged = orderStateChanged;
    }

    /**
     * True for RESERVED, SEARCHING, FOUND, WAITING, PROGRESS and COMPLETE; PAYED, CANCELLED, NONE
     * and EMPTY count as finished or absent.
     */
    public boolean hasActiveState() {
        return status != State.NONE &&
                status != State.CANCELLED &&
                status != State.PAYED &&
                status != State.EMPTY
                ;
    }

    public long getDriverDeliveryTime() {
        return driverDeliveryTime;
    }

    public long getActualTime() {
        return actualTime;
    }

    public long getWaitTimer() {
        return waitTimer;
    }

    public RoutePointDTO getAddressFrom() {
        return getFrom();
    }

    public RoutePointDTO getAddressTo() {
        return getTo();
    }

    public String getWaitingCost() {
        // Rounds to whole units with a Russian locale, e.g. 150.0 becomes "150 ₽".
        return String.format(new Locale("RU"), "%.0f ₽", waitingCost);
    }

    public void setCorporate(boolean corporate) {
        this.corporate = corporate;
    }

    @Override
    public int hashCode() {
        // The id is the hash, which stays consistent with equals, which compares only ids.
        return getId();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Order order = (Order) o;
        return id == order.id;
    }

    @Override
    public String toString() {
        // The hex part is the hash code, which here is the id in hexadecimal.
        return "Order { id=" + id + ", status=" + status + ", statusChanged=" + orderStateChanged + " } (" + Integer.toHexString(hashCode()) + ")";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public LocalDateTime getOrderTime() {
        return orderTime;
    }

    public String getOrderTime(Context context) {
        // Formats the order time with the default locale's month names. It adds the local-time
        // label only when the device's default zone is not Moscow, and returns null when no order
        // time is set.
        return getOrderTime() != null ? DateTimeFormatter.ofPattern("d MMMM yyyy, HH:mm").format(getOrderTime()) + (!TimeZone.getDefault().equals(TimeZone.getTimeZone("Europe/Moscow")) ? " " + context.getString(R.string.local_time) : "") : null;
    }

    public void setOrderTime(LocalDateTime orderTime) {
        this.orderTime = orderTime;
    }

    public TariffDTO getTariff() {
        return tariff;
    }

    public void setTariff(TariffDTO tariff) {
        this.tariff = tariff;
    }

    public Map<Integer, Integer> getOptions() {
        return options;
    }

    public String getOptionsStr() {
        return optionsStr;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public boolean useBonuses() {
        return useBonuses;
    }

    public void setUseBonuses(boolean useBonuses) {
        this.useBonuses = useBonuses;
    }

    public Driver getDriver() {
        return driver;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public RoutePointDTO getFrom() {
        return from;
    }

    public void setFrom(RoutePointDTO from) {
        this.from = from;
    }

    public RoutePointDTO getTo() {
        return to;
    }

    public void setTo(RoutePointDTO to) {
        this.to = to;
    }

    public CountType getCountType() {
        return countType;
    }

    public LatLng safeGetPointOut() {
        // Start point's coordinates, or null when no start point has been set.
        return this.getFrom() != null ? this.getFrom().getGeoPoint() : null;
    }

    public void setStatus(State status) {
        this.status = status;
    }

    public void setWaitTimer(long waitTimer) {
        this.waitTimer = waitTimer;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCostDetails(List<CostDetailsDTO> costDetails) {
        this.costDetails = costDetails;
    }

    public void setCountType(CountType countType) {
        this.countType = countType;
    }

    public List<RoutePointDTO> getStops() {
        return stops;
    }

    public void setStops(List<RoutePointDTO> stops) {
        this.stops = stops;
    }

    public int getBonuses() {
        return bonuses;
    }

    public void setBonuses(int bonuses) {
        this.bonuses = bonuses;
    }

    public String getImageUrlSmall() {
        return imageUrlSmall;
    }

    public String getImageUrlMiddle() {
        return imageUrlMiddle;
    }

    public void setReserveTimeout(long reserveTimeout) {
        this.reserveTimeout = reserveTimeout;
    }

    public long getReserveTimeout() {
        return reserveTimeout;
    }

    public void setCreatedAt(LocalDateTime createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isMobile() {
        return isMobile;
    }

    public void setUrgent(boolean urgent) {
        isUrgent = urgent;
    }

    public boolean isUrgent() {
        return isUrgent;
    }

    public void setHistory(boolean isHistory) {
        this.isHistory = isHistory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeSerializable(this.orderTime);
        dest.writeSerializable(this.createdAt);
        dest.writeSerializable(this.completedAt);
        dest.writeSerializable(this.tariff);
        // The map is written as its size followed by alternating keys and values, which the Parcel
        // constructor reads back in the same sequence.
        dest.writeInt(this.options.size());
        for (Map.Entry<Integer, Integer> entry : this.options.entrySet()) {
            dest.writeValue(entry.getKey());
            dest.writeValue(entry.getValue());
        }
        dest.writeString(this.optionsStr);
        dest.writeString(this.comment);
        // Enums go in as ordinals with -1 for null, so the Parcel constructor indexes values()
        // with them; changing the order of enum constants changes what a stored number means.
        dest.writeInt(this.paymentMethod == null ? -1 : this.paymentMethod.ordinal());
        dest.writeInt(this.cardId);
        dest.writeString(this.cardNumber);
        dest.writeByte(this.useBonuses ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.driver, flags);
        dest.writeParcelable(this.from, flags);
        dest.writeParcelable(this.to, flags);
        dest.writeByte(this.transfer ? (byte) 1 : (byte) 0);
        dest.writeInt(this.countType != null ? this.countType.ordinal() : -1);
        dest.writeDouble(this.fixCost);
        dest.writeValue(this.clientId);
        dest.writeString(this.clientOrder);
        dest.writeInt(this.status.ordinal());
        dest.writeLong(this.driverDeliveryTime);
        dest.writeLong(this.actualTime);
        dest.writeLong(this.waitTimer);
        dest.writeString(this.cost);
        dest.writeList(this.costDetails);
        dest.writeDouble(this.waitingCost);
        dest.writeInt(this.bonuses);
        dest.writeByte(this.corporate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMobile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPaymentWithBonusesAvailable ? (byte) 1 : (byte) 0);
        dest.writeLong(this.reserveTimeout);
        dest.writeByte(this.isUrgent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHistory ? (byte) 1 : (byte) 0);
        dest.writeByte(this.orderStateChanged ? (byte) 1 : (byte) 0);
        dest.writeLong(this.serverMills);
        dest.writeLong(this.createdAtMills);
        // Written as an int rather than a byte, and the reader uses readInt to match.
        dest.writeInt(this.paymentError ? 1 : 0);
        dest.writeList(this.stops);
        dest.writeParcelable(this.paymentErrorData, flags);
        dest.writeString(this.imageUrlMiddle);
        dest.writeString(this.imageUrlSmall);
        dest.writeInt(this.lider);
    }

    /**
     * Each read must match the type and position of the matching write in writeToParcel, or every
     * later field is read from the wrong bytes.
     */
    public Order(Parcel in) {
        this.corporate = false;
        this.orderStateChanged = false;
        this.paymentError = false;
        this.id = in.readInt();
        this.orderTime = (LocalDateTime) in.readSerializable();
        this.createdAt = (LocalDateTime) in.readSerializable();
        this.completedAt = (LocalDateTime) in.readSerializable();
        this.tariff = (TariffDTO) in.readSerializable();
        int optionsSize = in.readInt();
        // The map is rebuilt with the written size as its initial capacity, then filled with key
        // and value pairs read in turn.
        this.options = new HashMap<Integer, Integer>(optionsSize);
        for (int i = 0; i < optionsSize; i++) {
            Integer key = (Integer) in.readValue(Integer.class.getClassLoader());
            Integer value = (Integer) in.readValue(Integer.class.getClassLoader());
            this.options.put(key, value);
        }
        this.optionsStr = in.readString();
        this.comment = in.readString();

        int tmpPaymentMethod = in.readInt();
        this.paymentMethod = tmpPaymentMethod == -1 ? null : PaymentMethod.values()[tmpPaymentMethod];

        this.cardId = in.readInt();
        this.cardNumber = in.readString();

        this.useBonuses = in.readByte() != 0;
        this.driver = in.readParcelable(Driver.class.getClassLoader());
        this.from = in.readParcelable(RoutePointDTO.class.getClassLoader());
        this.to = in.readParcelable(RoutePointDTO.class.getClassLoader());
        this.transfer = in.readByte() != 0;

        int tmpCountType = in.readInt();
        this.countType = tmpCountType == -1 ? null : CountType.values()[tmpCountType];

        this.fixCost = in.readDouble();
        this.clientId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.clientOrder = in.readString();

        int tmpStatus = in.readInt();
        // Mirrors the -1 convention used for nullable enums, turning -1 into NONE rather than
        // null.
        this.status = tmpStatus == -1 ? State.NONE : State.values()[tmpStatus];

        this.driverDeliveryTime = in.readLong();
        this.actualTime = in.readLong();
        this.waitTimer = in.readLong();
        this.cost = in.readString();
        // A fresh list is needed because readList appends into the list it is given.
        this.costDetails = new ArrayList<>();
        in.readList(this.costDetails, CostDetailsDTO.class.getClassLoader());
        this.waitingCost = in.readDouble();
        this.bonuses = in.readInt();
        this.corporate = in.readByte() != 0;
        this.isMobile = in.readByte() != 0;
        this.isPaymentWithBonusesAvailable = in.readByte() != 0;
        this.reserveTimeout = in.readLong();
        this.isUrgent = in.readByte() != 0;
        this.isHistory = in.readByte() != 0;
        this.orderStateChanged = in.readByte() != 0;
        this.serverMills = in.readLong();
        this.createdAtMills = in.readLong();
        this.paymentError = in.readInt() == 1;
        this.stops = in.readArrayList(RoutePointDTO.class.getClassLoader());
        this.paymentErrorData = in.readParcelable(PaymentErrorData.class.getClassLoader());
        this.imageUrlMiddle = in.readString();
        this.imageUrlSmall = in.readString();
        this.lider = in.readInt();
    }

    /**
     * Android uses this to rebuild orders from a Parcel, with each one going through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
