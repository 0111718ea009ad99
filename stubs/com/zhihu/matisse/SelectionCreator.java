/*
 * Stand-in for com.zhihu.matisse.SelectionCreator (Matisse picker, not served by any registry).
 * Collects the caller's choices; forResult opens the system's image picker (ACTION_GET_CONTENT,
 * image/*, several at once when maxSelectable > 1). Only the count limit and the selected listener
 * are kept; the other settings belong to the system picker, so their methods just return this.
 */
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

public final class SelectionCreator {

    private final Matisse mMatisse;
    int mMaxSelectable = 1;
    OnSelectedListener mOnSelectedListener;

    SelectionCreator(Matisse matisse) {
        mMatisse = matisse;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    /**
     * Matisse rejects a value below one with IllegalArgumentException; this stub keeps any value,
     * so zero gives an empty result and a negative one makes obtainPathResult throw.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        mMaxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public SelectionCreator setOnSelectedListener(OnSelectedListener listener) {
        mOnSelectedListener = listener;
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        return this;
    }

    public SelectionCreator maxOriginalSize(int size) {
        return this;
    }

    public SelectionCreator autoHideToolbarOnSingleTap(boolean enable) {
        return this;
    }

    public SelectionCreator setOnCheckedListener(OnCheckedListener listener) {
        return this;
    }

    /**
     * Opens the system image picker; the result comes to the activity's or fragment's
     * onActivityResult with this request code.
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (mMaxSelectable > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Matisse.sContext = mMatisse.getActivity().getApplicationContext();
        Matisse.sLastSelection = this;
        mMatisse.startForResult(intent, requestCode);
    }
}
