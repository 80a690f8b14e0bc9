package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import app.safeparcel.ParcelReader;

public final class ScopeCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String scopeUri = null;
        int versionCode = 0;
        int end = ParcelReader.validateHeader(parcel);
        // Field 1 is the version code, field 2 the scope URI; any other field is skipped.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char)header;
            if (fieldId != '\u0001') {
                if (fieldId != '\u0002') {
                    ParcelReader.skipField(parcel, header);
                    continue;
                }
                scopeUri = ParcelReader.readString(parcel, header);
                continue;
            }
            versionCode = ParcelReader.readInt(parcel, header);
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new Scope(versionCode, scopeUri);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}
