/*
 * ContentProvider that exposes a key-value table to ContentResolver clients through the standard
 * query, insert, update and delete calls. Every other method relies on the URI matcher and DAO
 * that onCreate prepares, so they assume onCreate has run. Reads return the DAO's Cursor directly.
 * Insert, update and delete check the URI on the calling thread, then block on a coroutine object
 * that calls the DAO on the IO dispatcher and notifies the URI's observers.
 */
package com.daltatec.spoc.payments.data.feature.contentprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import androidx.room.Room;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DeviceInfoDao;

/**
 * Shares the device information with other apps: the items (key, value) under
 * content://com.daltatec.spoc.payapp.deviceinfo/device_info and each item under its key, kept in
 * DeviceInfoDatabase; onCreate sets the database, the DAO and the URI matcher.
 */
public final class DeviceInfoProvider extends ContentProvider {
    public static Companion Companion;
    public DeviceInfoDatabase database;
    public DeviceInfoDao deviceInfoDao;
    /**
     * Maps the table path to ITEMS and the table path plus one segment to ITEM; anything else
     * gives NO_MATCH.
     */
    public UriMatcher uriMatcher;

    public static final String AUTHORITY = "com.daltatec.spoc.payapp.deviceinfo";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/device_info");
    public static final String KEY = "key";
    public static final String VALUE = "value";
    public static final int ITEMS = 1;
    public static final int ITEM = 2;

    static {
        Companion = new Companion();
    }

    /**
     * Static accessor that the coroutine classes use to reach the DAO.
     */
    public static final DeviceInfoDao a(DeviceInfoProvider provider) {
        return provider.deviceInfoDao;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        known(uri);
        // Blocks the calling thread until the delete finishes, then unboxes the count.
        return (Integer) run(new DeleteCountCoroutine(this, uri, null));
    }

    @Override
    public String getType(Uri uri) {
        // Unknown URIs give null, which ContentProvider allows from getType.
        switch (uriMatcher.match(uri)) {
            case ITEMS:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".device_info";
            case ITEM:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + ".device_info";
            default:
                return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only the table URI accepts inserts, because the key comes from the values rather than
        // the path.
        if (uriMatcher.match(uri) != ITEMS) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        String key = values == null ? null : values.getAsString(KEY);
        // Example: values with an empty key or no key are refused; a missing value is allowed and
        // passed on as null.
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("An item needs a key");
        }
        long id = (Long) run(new InsertIdCoroutine(this, key, values.getAsString(VALUE), uri, null));
        // A negative id yields null; otherwise the result is the table URI plus the key, such as
        // device_info/serial, which query then matches as ITEM.
        return id < 0 ? null : Uri.withAppendedPath(uri, key);
    }

    @Override
    public boolean onCreate() {
        // Room's builder does not open the database here; the first DAO call does.
        database = Room.databaseBuilder(getContext(), DeviceInfoDatabase.class, "DeviceInfoDatabase").build();
        deviceInfoDao = database.deviceInfoDao();
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, "device_info", ITEMS);
        // The asterisk matches any text in exactly one path segment, which query, delete and
        // update read back as the key.
        uriMatcher.addURI(AUTHORITY, "device_info/*", ITEM);
        // Returning true tells the system the provider loaded.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor;
        switch (uriMatcher.match(uri)) {
            case ITEMS:
                cursor = deviceInfoDao.queryAll();
                break;
            case ITEM:
                cursor = deviceInfoDao.queryByKey(uri.getLastPathSegment());
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // Registers the cursor for change notifications on the requested URI, so the notifyChange
        // calls in the coroutines reach it.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        known(uri);
        // A null values argument becomes an empty set so the coroutine can read from it; with an
        // item URI the update still runs and sets the value to null.
        return (Integer) run(new UpdateCountCoroutine(values == null ? new ContentValues() : values, this, uri, null));
    }

    private void known(Uri uri) {
        // Used by delete and update; insert and query do their own narrower checks.
        if (uriMatcher.match(uri) == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    /** Runs the DAO's coroutine on the IO threads (the database's calls stay off the main thread) and waits for its end. */
    private static Object run(kotlin.jvm.functions.Function2 block) {
        try {
            // runBlocking parks the calling thread while the block runs on an IO thread, then
            // returns the block's result.
            return BuildersKt.runBlocking(Dispatchers.getIO(), block);
        } catch (InterruptedException e) {
            // Restores the interrupt flag before rethrowing, so callers further up can still see
            // it.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker unnamedConstruct) {
            this();
        }

        public Companion() {
        }
    }
}
