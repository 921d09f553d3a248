package com.mm.common.interfaces;

/**
 * A fragment that wants the back key first.
 */
public interface FragmentBackHandler {

    /**
     * @return true when the fragment handled the back press itself
     */
    boolean onBackPressed();
}
