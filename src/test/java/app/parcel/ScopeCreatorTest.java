/*
 * Hand-writes a parcel in the layout ScopeCreator reads and checks the decoded Scope. An outer
 * long-form object header wraps a short version field, a long string field and an unknown field
 * that must be skipped. A second parcel without the outer header must be rejected.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import com.google.android.gms.common.api.Scope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScopeCreatorTest {
    private static final String DRIVE = "https://www.googleapis.com/auth/drive";

    @Test
    public void decodesASafeParcelScopeAndSkipsUnknownFields() {
        Parcel parcel = Parcel.obtain();
        int objectSize = beginLongField(parcel, 0x4F45);
        // A short header packs the 4-byte size into the high 16 bits and field id 1 into the low
        // 16 bits.
        parcel.writeInt(4 << 16 | 1);
        parcel.writeInt(7);
        int uriSize = beginLongField(parcel, 2);
        parcel.writeString(DRIVE);
        endLongField(parcel, uriSize);
        // Field 9 is not one of Scope's, so the creator must skip its 4 bytes.
        parcel.writeInt(4 << 16 | 9);
        parcel.writeInt(123);
        endLongField(parcel, objectSize);
        parcel.setDataPosition(0);

        Scope scope = (Scope) new ScopeCreator().createFromParcel(parcel);
        assertEquals(7, scope.versionCode);
        assertEquals(DRIVE, scope.scopeUri);
        // Ending exactly at the data size proves the skip and the object's end were both honoured.
        assertEquals(parcel.dataSize(), parcel.dataPosition());

        Parcel headless = Parcel.obtain();
        headless.writeInt(4 << 16 | 1);
        headless.writeInt(7);
        headless.setDataPosition(0);
        assertThrows(IllegalArgumentException.class, () -> new ScopeCreator().createFromParcel(headless));
    }

    /** Writes a long-form header and returns where its size goes. */
    private static int beginLongField(Parcel parcel, int id) {
        // All high 16 bits set marks the long form, whose size follows as a separate int.
        parcel.writeInt(0xFFFF0000 | id);
        int sizePosition = parcel.dataPosition();
        // A placeholder size, overwritten by endLongField once the body is written.
        parcel.writeInt(0);
        return sizePosition;
    }

    private static void endLongField(Parcel parcel, int sizePosition) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(sizePosition);
        // The size counts only the body after the 4-byte size int; for a single int body, end is
        // sizePosition + 8 and the size written is 4.
        parcel.writeInt(end - sizePosition - 4);
        parcel.setDataPosition(end);
    }
}
