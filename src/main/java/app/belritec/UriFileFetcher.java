/*
 * Glide data fetcher that turns a content Uri into a File: loadData queries the Uri for its DATA
 * column, reads the path from the first row and reports a File through the callback, or a
 * FileNotFoundException when no usable path comes back. Cleanup and cancel do nothing, because the
 * whole query finishes inside loadData.
 */
package app.belritec;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Fetches the file that a MediaStore row names in its data column.
 */
public final class UriFileFetcher implements DataFetcher<File> {
    public final Context context;
    public final Uri uri;

    public UriFileFetcher(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super File> callback) {
        // Stays null when the query gives no cursor or no rows, and both cases end in onLoadFailed
        // below.
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                }
            } finally {
                // Closing in finally releases the cursor even when getColumnIndexOrThrow throws
                // because the DATA column is missing.
                cursor.close();
            }
        }
        // isEmpty covers both a null path and an empty one, so the load fails instead of handing
        // Glide a File with no path.
        if (TextUtils.isEmpty(path)) {
            callback.onLoadFailed(new FileNotFoundException("No file path for " + uri));
        } else {
            callback.onDataReady(new File(path));
        }
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class<File> getDataClass() {
        return File.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
