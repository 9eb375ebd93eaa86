/*
 * Holds one RecyclerView row's image view, click target and position, and forwards clicks on that
 * target to an InterfaceClick together with the row position.
 */
package com.garvitia.android.controller;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import custom.AdapterRView;
import custom.InterfaceClick;

public class ViewHolderRView extends RecyclerView.ViewHolder implements View.OnClickListener{

    /**
     * Must be updated on each bind, since a RecyclerView reuses holders for other rows and onClick
     * reports whatever value is stored.
     */
    private int position;
    private ImageView ImageView_;
    private View ViewClick_2;
    private InterfaceClick InterfaceClick_;
    private AdapterRView AdapterRView_;

    public ViewHolderRView(View itemView) {
        super(itemView);
    }


    public ImageView getImageView_typePayment() {
        return ImageView_;
    }

    public void setImageView_typePayment(ImageView ImageView_) {
        this.ImageView_ = ImageView_;
    }

    public void setViewClick_2(View ViewClick_2) {
        this.ViewClick_2 = ViewClick_2;
        // Registers this holder as the listener, so a click on the view reaches onClick below.
        this.ViewClick_2.setOnClickListener(this);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setInterfaceClick_(InterfaceClick InterfaceClick_)     {
        this.InterfaceClick_ = InterfaceClick_;
    }

    public void setAdapterRView_(AdapterRView AdapterRView_) {
        this.AdapterRView_ = AdapterRView_;
    }

    @Override
    public void onClick(final View v) {
           // setInterfaceClick_ must have been called before the first click.
           InterfaceClick_.onClick(position);
    }
}
