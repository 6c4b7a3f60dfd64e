/*
 * Round-trips a three-string parcelable through a Parcel, including a null middle value. A
 * trailing string written after it checks that CREATOR reads exactly three strings and leaves the
 * parcel positioned just after them.
 */
package app.calnoria.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelableStringsTest {

    @Test
    public void readsBackTheThreeStringsThroughCreator() {
        Parcel parcel = Parcel.obtain();
        new ParcelableStrings("one", null, "three").writeToParcel(parcel, 0);
        // Written after the object so that reading it back at the end proves the creator consumed
        // no more and no fewer strings than it wrote.
        parcel.writeString("after");
        // Rewinds to the start, because reads begin at the current position, which is at the end
        // after writing.
        parcel.setDataPosition(0);
        ParcelableStrings read = ParcelableStrings.CREATOR.createFromParcel(parcel);
        assertEquals("one", read.value1);
        assertNull(read.value2);
        assertEquals("three", read.value3);
        assertEquals("after", parcel.readString());
        parcel.recycle();
    }
}
