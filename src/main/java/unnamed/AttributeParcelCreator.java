/*
 * Writes a UserAttributeParcel in SafeParcel form as fields 1 to 8 inside an object header, and
 * reads that form back into a new UserAttributeParcel. The reader matches fields by id rather than
 * position, so order does not matter and unknown ids are skipped. A field that never arrives keeps
 * its default: 0 for version and timestamp, null for the rest.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.measurement.internal.UserAttributeParcel;

/**
 * Creator and writer for AttributeParcel
 */
public final class AttributeParcelCreator implements Parcelable.Creator {

    public static void writeToParcel(UserAttributeParcel attribute, Parcel parcel, int i) {
        int dest = attribute.version;
        // beginObjectHeader reserves the header and returns its position, and finishObjectHeader
        // later fills in the length, so every field has to be written between the two calls.
        int p = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, dest);
        // With false as the last argument, a null value writes nothing at all, so the reader
        // leaves that field at its default.
        SafeParcelWriter.writeString(parcel, 2, attribute.name, false);
        SafeParcelWriter.writeLong(parcel, 3, attribute.timestamp);
        SafeParcelWriter.writeLongObject(parcel, 4, attribute.duration, false);
        // Field 5 is always written empty
        SafeParcelWriter.writeFloatObject(parcel, 5, null, false);
        SafeParcelWriter.writeString(parcel, 6, attribute.label, false);
        SafeParcelWriter.writeString(parcel, 7, attribute.category, false);
        SafeParcelWriter.writeDoubleObject(parcel, 8, attribute.value, false);
        SafeParcelWriter.finishObjectHeader(parcel, p);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int endOffset = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        String label = null;
        String name = null;
        String category = null;
        long timestamp = 0;
        Long duration = null;
        Float rate = null;
        Double value = null;

        // Headers are read until the declared end; if the same id appears twice, the later value
        // wins.
        while (parcel.dataPosition() < endOffset) {
            int n = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(n)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, n);
                    break;
                case 2:
                    name = SafeParcelReader.createString(parcel, n);
                    break;
                case 3:
                    timestamp = SafeParcelReader.readLong(parcel, n);
                    break;
                case 4:
                    duration = SafeParcelReader.readLongObject(parcel, n);
                    break;
                case 5:
                    rate = SafeParcelReader.readFloatObject(parcel, n);
                    break;
                case 6:
                    label = SafeParcelReader.createString(parcel, n);
                    break;
                case 7:
                    category = SafeParcelReader.createString(parcel, n);
                    break;
                case 8:
                    value = SafeParcelReader.readDoubleObject(parcel, n);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, n);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end offset taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, endOffset);
        return new UserAttributeParcel(version, name, timestamp, duration, rate, label, category, value);
    }

    @Override
    public final Object[] newArray(int size) {
        // Gives Parcel a correctly typed array when it reads arrays of these objects.
        return new UserAttributeParcel[size];
    }
}
