// Stand-in for SVGAPlayer (not served): SVGAVideoEntity, holds the raw bytes of a parsed .svga file.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final byte[] data;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}
