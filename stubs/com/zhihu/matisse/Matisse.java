/*
 * Stand-in for com.zhihu.matisse.Matisse (Matisse picker, not served by any registry).
 * from(...).choose(...)...forResult(code) opens the system's image picker for the activity or
 * fragment; obtainPathResult(data) turns the picked content into file paths.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    private static final String TAG = "Matisse";

    // The last started pick: its app context, count limit and listener (read by obtainPathResult)
    static Context sContext;
    static SelectionCreator sLastSelection;

    private final Activity mActivity;
    private final Fragment mFragment;

    private Matisse(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(null, fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this);
    }

    Activity getActivity() {
        return mActivity != null ? mActivity : mFragment.getActivity();
    }

    /**
     * Starts the intent for a result from the fragment when there is one, so the result comes
     * back to the fragment's onActivityResult; otherwise from the activity.
     */
    void startForResult(Intent intent, int requestCode) {
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * File paths of the images in a picker result (data.getData() or its ClipData), at most the
     * count given to maxSelectable. A file:// uri gives its path; other content is copied into
     * the app's cache dir ("matisse/") and the copy's path returned. Unreadable items are left out.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    Uri uri = clip.getItemAt(i).getUri();
                    if (uri != null) {
                        uris.add(uri);
                    }
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        SelectionCreator selection = sLastSelection;
        int max = selection == null ? Integer.MAX_VALUE : selection.mMaxSelectable;
        if (uris.size() > max) {
            uris = new ArrayList<>(uris.subList(0, max));
        }

        List<Uri> pickedUris = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            Uri uri = uris.get(i);
            String path = toPath(uri, i);
            if (path != null) {
                pickedUris.add(uri);
                paths.add(path);
            }
        }
        // Matisse calls this listener each time the selection changes inside its picker; this stub
        // calls it once, after the result is read.
        if (selection != null && selection.mOnSelectedListener != null) {
            selection.mOnSelectedListener.onSelected(pickedUris, paths);
        }
        return paths;
    }

    private static String toPath(Uri uri, int index) {
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        Context context = sContext;
        if (context == null) {
            Log.e(TAG, "no context to read " + uri);
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        String type = resolver.getType(uri);
        String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File dir = new File(context.getCacheDir(), "matisse");
        dir.mkdirs();
        File file = new File(dir, "pick_" + System.currentTimeMillis() + "_" + index
                + (extension == null ? "" : "." + extension));
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "cannot read " + uri, e);
            file.delete();
            return null;
        }
        return file.getAbsolutePath();
    }
}
