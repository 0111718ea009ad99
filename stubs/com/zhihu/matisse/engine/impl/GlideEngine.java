/*
 * Stand-in for com.zhihu.matisse.engine.impl.GlideEngine (Matisse picker, not served by any
 * registry). Marker passed to SelectionCreator.imageEngine.
 */
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
