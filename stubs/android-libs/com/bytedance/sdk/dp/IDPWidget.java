/*
 * Stand-in for a CSJ content SDK widget: the stand-in widgets hold a plain empty fragment.
 */
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    boolean canBackPress();
}
