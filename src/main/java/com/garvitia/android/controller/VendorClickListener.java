/*
 * Click listener bound to one vendor and one main object; a tap sends both to vendorProcess, the
 * same path a grid row tap takes through onClick.
 */
package com.garvitia.android.controller;

import android.view.View;

import com.garvitia.android.model.Vendor;

import custom.BoilerplateMain;

class VendorClickListener implements View.OnClickListener {

    final ChooseVendorViewController controller;
    final Vendor vendor;
    final BoilerplateMain main;

    VendorClickListener(ChooseVendorViewController controller,
                        Vendor vendor, BoilerplateMain main) {

        this.controller = controller;
        this.vendor = vendor;
        this.main = main;
    }

    @Override
    public void onClick(View vIcon) {
        controller.vendorProcess(vendor, main);
    }
}
