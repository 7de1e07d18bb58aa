// Stand-in for Matisse (fork) com.zhihu.matisse.internal.entity.CaptureStrategy: where a capture would be stored.
// The stand-in picker offers no camera capture, so it is only kept.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
