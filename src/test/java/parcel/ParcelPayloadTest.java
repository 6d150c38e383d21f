package parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.privatix.taxiritm.network.models.history.objects.HistoryItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The safe-parcel payload reads back what it wrote. */
@RunWith(RobolectricTestRunner.class)
public class ParcelPayloadTest {

    @Test
    public void writtenPayloadReadsBack() {
        ParcelPayload payload = new ParcelPayload();
        payload.label = "route";
        payload.count = 42;
        Parcel parcel = Parcel.obtain();
        payload.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ParcelPayload copy = (ParcelPayload) ParcelPayload.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("route", copy.label);
        assertEquals(42, copy.count);
    }

    @Test
    public void historyItemWithoutFixedFlagOrPaymentTypeReadsBack() {
        HistoryItem item = new HistoryItem();
        item.id = 7;
        item.rate = "5";
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        HistoryItem copy = HistoryItem.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(7, copy.id);
        assertNull(copy.paymentType);
        assertEquals("5", copy.rate);
    }
}
