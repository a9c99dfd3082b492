/*
 * Rebuilds a ParcelRecord from a SafeParcel-format parcel, reading fields by id until the object's
 * end, and gives the Parcelable machinery typed arrays through newArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end position of this object's data, which bounds the loop
        // below.
        int z = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: null strings and false.
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        boolean flag = false;
        while (parcel.dataPosition() < z) {
            int r = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(r)) {
                case 1:
                    str = SafeParcelReader.createString(parcel, r);
                    break;
                case 2:
                    str2 = SafeParcelReader.createString(parcel, r);
                    break;
                case 4:
                    str3 = SafeParcelReader.createString(parcel, r);
                    break;
                case 5:
                    flag = SafeParcelReader.readBoolean(parcel, r);
                    break;
                case 6:
                    str4 = SafeParcelReader.createString(parcel, r);
                    break;
                // Ids not listed, such as 3, are skipped using the length in their header, so the
                // next read starts on a field boundary.
                default:
                    SafeParcelReader.skipUnknownField(parcel, r);
                    break;
            }
        }
        // Throws if reading stopped anywhere but exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, z);
        // The flag from field 5 is passed before the string from field 6.
        return new ParcelRecord(str, str2, str3, flag, str4);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelRecord[i];
    }
}
