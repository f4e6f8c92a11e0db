package com.galdaren.physical.formulas.util;

/**
 * Told how a purchase of the premium item went.
 */
public interface PurchaseListener {
    void onPurchaseSuccess();

    void onPurchaseFailed();
}
