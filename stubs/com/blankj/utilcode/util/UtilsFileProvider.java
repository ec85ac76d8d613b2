// Stand-in for utilcode's UtilsFileProvider: the library's manifest declares it so that the app's
// start creates it, and its onCreate starts Utils' activity tracking before the first activity.
package com.blankj.utilcode.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class UtilsFileProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        Utils.getApp();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
