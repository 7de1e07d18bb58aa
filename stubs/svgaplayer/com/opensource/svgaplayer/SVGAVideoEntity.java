// Stand-in for SVGAPlayer's SVGAVideoEntity (com.opensource.svgaplayer): the bytes of a loaded .svga file, not parsed.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final byte[] data;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}
