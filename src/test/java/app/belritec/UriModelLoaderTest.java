/*
 * Tests that each UriModelLoader kind claims only its own media URIs and builds the right fetcher
 * for each size: kind 0 takes images and videos, kind 1 only images, kind 2 only videos.
 * UriFileFetcher is also checked against a stub MediaStore provider, delivering the stored file
 * for a known row and failing for an unknown one.
 */
package app.belritec;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UriModelLoaderTest {
    static final Uri IMAGE = Uri.parse("content://media/external/images/media/1");
    static final Uri VIDEO = Uri.parse("content://media/external/video/media/2");

    /** A MediaStore that knows one row, image 1, stored at /sdcard/DCIM/a.jpg. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(IMAGE)) cursor.addRow(new Object[] {"/sdcard/DCIM/a.jpg"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void eachKindHandlesItsUrisAndSizes() {
        Context context = ApplicationProvider.getApplicationContext();
        UriModelLoader any = new UriModelLoader(context, 0);
        UriModelLoader images = new UriModelLoader(context, 1);
        UriModelLoader videos = new UriModelLoader(context, 2);
        // The path has a video segment but a contacts authority, so no kind takes it.
        Uri other = Uri.parse("content://contacts/video/3");
        assertTrue(any.handles(IMAGE) && any.handles(VIDEO) && !any.handles(other));
        assertTrue(images.handles(IMAGE) && !images.handles(VIDEO) && !images.handles(other));
        assertTrue(videos.handles(VIDEO) && !videos.handles(IMAGE) && !videos.handles(other));

        Options options = new Options();
        // Kind 0 builds a UriFileFetcher keyed on the URI itself, even at 4000x3000.
        LoadData data = any.buildLoadData(IMAGE, 4000, 3000, options);
        assertEquals(new ObjectKey(IMAGE), data.fetchKey);
        assertTrue(data.fetcher instanceof UriFileFetcher);
        // Kind 1 builds a thumbnail fetcher only up to 512x384; a width of 513 or MIN_VALUE gives
        // null.
        assertTrue(images.buildLoadData(IMAGE, 512, 384, options).fetcher instanceof ThumbFetcher);
        assertNull(images.buildLoadData(IMAGE, 513, 384, options));
        assertNull(images.buildLoadData(IMAGE, Integer.MIN_VALUE, 100, options));
        // the video's target frame defaults to -1
        assertTrue(videos.buildLoadData(VIDEO, 512, 384, options).fetcher instanceof ThumbFetcher);
        // Videos share the 512x384 limit, so one pixel taller gives null, as does a target frame
        // set to 5.
        assertNull(videos.buildLoadData(VIDEO, 512, 385, options));
        options.set(VideoDecoder.TARGET_FRAME, 5L);
        assertNull(videos.buildLoadData(VIDEO, 512, 384, options));
    }

    @Test
    public void fileFetcherDeliversTheRowsFile() {
        // Registers Media under the media authority that both IMAGE and VIDEO use.
        Robolectric.setupContentProvider(Media.class, "media");
        Context context = ApplicationProvider.getApplicationContext();
        // The one-slot array lets the anonymous callback hand back either the data or the
        // exception.
        Object[] result = new Object[1];
        DataFetcher.DataCallback<Object> callback = new DataFetcher.DataCallback<Object>() {
            @Override public void onDataReady(Object data) { result[0] = data; }
            @Override public void onLoadFailed(Exception e) { result[0] = e; }
        };
        // The checks right after loadData depend on the callback running before loadData returns.
        new UriFileFetcher(context, IMAGE).loadData(Priority.NORMAL, callback);
        assertEquals(new File("/sdcard/DCIM/a.jpg"), result[0]);
        new UriFileFetcher(context, VIDEO).loadData(Priority.NORMAL, callback);
        // The empty cursor for VIDEO is expected to end in FileNotFoundException.
        assertTrue(result[0] instanceof java.io.FileNotFoundException);
    }
}
