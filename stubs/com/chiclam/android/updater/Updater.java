/*
 * Stand-in for com.chiclam.android.updater.Updater (chiclam updater, not served by any
 * registry): enqueues the update file download with the system DownloadManager.
 */
package com.chiclam.android.updater;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

public class Updater {

    private static final String TAG = "Updater";

    private static final Updater INSTANCE = new Updater();

    private boolean showLog;

    private Updater() {
    }

    public static Updater get() {
        return INSTANCE;
    }

    public Updater showLog(boolean showLog) {
        this.showLog = showLog;
        return this;
    }

    /**
     * Enqueues the config's file URL with its title, description and allowed networks, saved
     * under the app's external files dir Downloads/ (named after the URL's last path segment).
     * Returns the DownloadManager id.
     */
    public long download(UpdaterConfig config) {
        Uri uri = Uri.parse(config.fileUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(config.title);
        request.setDescription(config.description);
        request.setAllowedNetworkTypes(config.allowedNetworkTypes);
        if (config.canMediaScanner) {
            request.allowScanningByMediaScanner();
        }
        String fileName = uri.getLastPathSegment();
        if (fileName == null || fileName.isEmpty()) {
            fileName = "update.apk";
        }
        request.setDestinationInExternalFilesDir(config.context, Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) config.context.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = manager.enqueue(request);
        if (showLog) {
            Log.d(TAG, "download " + config.fileUrl + " enqueued as " + id);
        }
        return id;
    }
}
