package com.daltatec.spoc.payments.data.feature.contentprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import scp.Loader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DeviceInfoDao;

/**
 * The CRUD overrides are native, and no Java code in this class assigns database, deviceInfoDao or
 * uriMatcher.
 */
public final class DeviceInfoProvider extends ContentProvider {
    public static Companion Companion;
    public DeviceInfoDatabase database;
    public DeviceInfoDao deviceInfoDao;
    public UriMatcher uriMatcher;

    // Method bodies are supplied by the native scp library.
    static {
        // Creating the provider initialises this class first, so the library is loaded before
        // onCreate can run.
        System.loadLibrary("scp");
        Loader.l(1822539301);
        $scp$COI();
    }

    private static native void $scp$COI();

    public static final native DeviceInfoDao a(DeviceInfoProvider provider);

    @Override
    public native int delete(Uri uri, String selection, String[] selectionArgs);

    @Override
    public native String getType(Uri uri);

    @Override
    public native Uri insert(Uri uri, ContentValues values);

    @Override
    public native boolean onCreate();

    @Override
    public native Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

    @Override
    public native int update(Uri uri, ContentValues values, String selection, String[] selectionArgs);

    /**
     * Has no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker unnamedConstruct) {
            this();
        }

        public Companion() {
        }
    }
}
