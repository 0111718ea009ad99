/*
 * Stand-in for com.zhihu.matisse.internal.entity.CaptureStrategy (Matisse picker, not served by
 * any registry). Holds the capture settings; the system picker used by the stand-in offers its
 * own camera, so they are only kept.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
