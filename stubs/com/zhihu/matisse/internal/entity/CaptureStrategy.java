/*
 * Stand-in for com.zhihu.matisse.internal.entity.CaptureStrategy (Matisse picker, not served by
 * any registry). The system picker used by the stand-in offers its own camera, so the capture
 * settings are not kept.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
    }
}
