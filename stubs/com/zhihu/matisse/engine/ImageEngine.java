/*
 * Stand-in for com.zhihu.matisse.engine.ImageEngine (Matisse picker, not served by any registry).
 * The stand-in shows no thumbnails of its own (the system picker does), so it has no methods.
 */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
