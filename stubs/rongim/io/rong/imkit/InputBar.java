// Stand-in for RongCloud IMKit's io.rong.imkit.InputBar: the styles of the conversation input bar.
package io.rong.imkit;

public class InputBar {
    public enum Style { STYLE_SWITCH_CONTAINER_EXTENSION, STYLE_CONTAINER_EXTENSION }
}
