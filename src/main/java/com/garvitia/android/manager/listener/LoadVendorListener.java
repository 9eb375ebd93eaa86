package com.garvitia.android.manager.listener;

import com.garvitia.android.model.Vendor;

import java.util.List;

import custom.BoilerplateMain;

/**
 * Result of a vendor load: 1 with the vendors, or -1 with a message (list null). The
 * BoilerplateMain carries the raw reply and its payment reference.
 */
public interface LoadVendorListener {
    void onLoadVendorComplete(int resultCode, String message, List<Vendor> vendors, BoilerplateMain boilerplateMain);
}
