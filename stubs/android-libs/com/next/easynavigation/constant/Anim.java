/*
 * Replacement for EasyNavigationBar's Anim (the library is not served): the animation a tab's icon
 * plays when the tab gets selected.
 */
package com.next.easynavigation.constant;

public enum Anim {
    /** The icon grows from a smaller size to its own. */
    ZoomIn
}
