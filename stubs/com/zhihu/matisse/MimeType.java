/*
 * Stand-in for com.zhihu.matisse.MimeType (Matisse picker, not served by any registry).
 * Only the image types, as the system picker is asked for "image/*".
 */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG, PNG, GIF, BMP, WEBP;

    public static Set<MimeType> ofImage() {
        return EnumSet.allOf(MimeType.class);
    }
}
