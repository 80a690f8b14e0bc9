/*
 * Static helpers that step a Parcel through one object. validateHeader returns the object's end
 * position. Each field helper takes that field's header int, already read, and leaves the position
 * at the field's end. ensureAtEnd checks that the object was consumed exactly.
 */
package app.safeparcel;

import android.os.Parcel;

/**
 * Reads the SafeParcel format: an object is a header (id 0x4F45 and its size) followed by fields.
 * Each field starts with an int whose low 16 bits are its id and whose high 16 bits are its size,
 * or 0xFFFF when the size follows as the next int.
 */
public final class ParcelReader {
    private static final int OBJECT_HEADER = 0x4F45;

    /** Reads the object header and returns the position where the object ends. */
    public static int validateHeader(Parcel parcel) {
        int header = parcel.readInt();
        // readSize must run before start is taken, since an extended size int sits between header
        // and body. Example: 0x00104F45 has id 0x4F45 and size 16.
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != OBJECT_HEADER) {
            throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        // end < start catches a negative size or int overflow; end past dataSize means the parcel
        // is shorter than the object claims.
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalArgumentException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    private static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : (header >>> 16);
    }

    public static void skipField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static int readInt(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size != 4) {
            throw new IllegalArgumentException("Expected size 4 got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
        return parcel.readInt();
    }

    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int position = parcel.dataPosition();
        // Size 0 marks a null string and nothing more is read. Otherwise the position is set to
        // the field's end, however much readString consumed.
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(position + size);
        return value;
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
    }
}
