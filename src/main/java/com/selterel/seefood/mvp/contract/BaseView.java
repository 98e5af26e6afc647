/*
 * Declares the loading-indicator and error-message callbacks that every implementing view must
 * supply.
 */
package com.selterel.seefood.mvp.contract;

public interface BaseView {
    void hideLoading();
    void showError(String msg);
    void showLoading(String msg);
}
