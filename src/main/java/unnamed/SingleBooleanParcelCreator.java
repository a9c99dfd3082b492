/*
 * Reads a SafeParcel object whose field 1 is a boolean into a BooleanParcelable and skips every
 * other field id. If field 1 is absent the value stays false, and if it repeats the last one wins.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for a parcelable holding a single boolean
 */
public final class SingleBooleanParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int endOffset = SafeParcelReader.validateObjectHeader(parcel);
        boolean value = false;
        while (parcel.dataPosition() < endOffset) {
            int position = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(position) != 1) {
                SafeParcelReader.skipUnknownField(parcel, position);
            } else {
                value = SafeParcelReader.readBoolean(parcel, position);
            }
        }
        // Checks that reading ended exactly at the header's end offset.
        SafeParcelReader.ensureAtEnd(parcel, endOffset);
        return new ParcelModels.BooleanParcelable(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelModels.BooleanParcelable[size];
    }
}
