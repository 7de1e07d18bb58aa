// Stand-in for Qiniu Android SDK com.qiniu.android.common.FixedZone: the fixed regions; the app names zone1.
package com.qiniu.android.common;

public final class FixedZone extends Zone {
    /**
     * Holds only a name, whereas Qiniu's zone1 carries its upload hosts.
     */
    public static final FixedZone zone1 = new FixedZone("z1");

    private final String name;

    private FixedZone(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
