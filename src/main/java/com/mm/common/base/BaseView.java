package com.mm.common.base;

/**
 * View side of a screen's MVP contract: what a presenter may ask of any screen.
 */
public interface BaseView {

    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
