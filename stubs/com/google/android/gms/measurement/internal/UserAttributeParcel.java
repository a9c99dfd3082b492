// Stand-in for the user-attribute parcel of Google Play services measurement
// (com.google.android.gms:play-services-measurement-impl), which no registry here serves.
// Holds the fields that unnamed/AttributeParcelCreator writes and reads, under the names and in
// the id order that copy uses.
package com.google.android.gms.measurement.internal;

public final class UserAttributeParcel {
    public final int version;
    public final String name;
    public final long timestamp;
    public final Long duration;
    public final Float rate;
    public final String label;
    public final String category;
    public final Double value;

    public UserAttributeParcel(int version, String name, long timestamp, Long duration, Float rate,
                               String label, String category, Double value) {
        this.version = version;
        this.name = name;
        this.timestamp = timestamp;
        this.duration = duration;
        this.rate = rate;
        this.label = label;
        this.category = category;
        this.value = value;
    }
}
