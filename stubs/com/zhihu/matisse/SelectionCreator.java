/*
 * Stand-in for com.zhihu.matisse.SelectionCreator (Matisse picker, not served by any registry).
 * Collects the caller's choices; forResult opens the system's image picker (ACTION_GET_CONTENT,
 * image/*, several at once when maxSelectable > 1). Display-only settings (grid size, orientation,
 * thumbnails, toolbar, "original") belong to the system picker and are only kept.
 */
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.util.Set;

public final class SelectionCreator {

    private final Matisse mMatisse;
    final Set<MimeType> mMimeTypes;
    final boolean mMediaTypeExclusive;
    boolean mCountable;
    boolean mCapture;
    CaptureStrategy mCaptureStrategy;
    int mMaxSelectable = 1;
    int mGridExpectedSize;
    int mOrientation;
    float mThumbnailScale;
    ImageEngine mImageEngine;
    OnSelectedListener mOnSelectedListener;
    boolean mShowSingleMediaType;
    boolean mOriginalEnable;
    int mMaxOriginalSize;
    boolean mAutoHideToolbar;
    OnCheckedListener mOnCheckedListener;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        mMatisse = matisse;
        mMimeTypes = mimeTypes;
        mMediaTypeExclusive = mediaTypeExclusive;
    }

    public SelectionCreator countable(boolean countable) {
        mCountable = countable;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        mCapture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        mCaptureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        mMaxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        mGridExpectedSize = size;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        mOrientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        mThumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        mImageEngine = imageEngine;
        return this;
    }

    public SelectionCreator setOnSelectedListener(OnSelectedListener listener) {
        mOnSelectedListener = listener;
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        mShowSingleMediaType = showSingleMediaType;
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        mOriginalEnable = enable;
        return this;
    }

    public SelectionCreator maxOriginalSize(int size) {
        mMaxOriginalSize = size;
        return this;
    }

    public SelectionCreator autoHideToolbarOnSingleTap(boolean enable) {
        mAutoHideToolbar = enable;
        return this;
    }

    public SelectionCreator setOnCheckedListener(OnCheckedListener listener) {
        mOnCheckedListener = listener;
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
