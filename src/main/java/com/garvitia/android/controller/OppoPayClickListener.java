/*
 * Click listener that calls oppopay on the controller with the stored main object and no loading
 * alert, so a tap starts the same payment as an "oppo" vendor.
 */
package com.garvitia.android.controller;

import android.view.View;

import custom.BoilerplateMain;

class OppoPayClickListener implements View.OnClickListener {

    final ChooseVendorViewController controller;
    final BoilerplateMain main;

    OppoPayClickListener(ChooseVendorViewController controller, BoilerplateMain main) {
        this.controller = controller;
        this.main = main;
    }

    @Override
    public void onClick(View view2) {
        controller.oppopay(main, false);
    }
}
