/* Stand-in for the Baidu map SDK (not available here): called members only. */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
