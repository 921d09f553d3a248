/*
 * Stand-in for a CSJ short-drama SDK widget: the stand-in widgets hold a plain empty fragment.
 */
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();
}
