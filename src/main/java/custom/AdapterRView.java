/*
 * Binds a list of BoilerplateItemRView items to a RecyclerView and picks each row's layout from
 * the item's type. Type 12 rows get the topup layout, with their image view wired to the supplied
 * InterfaceClick. Every other type inflates a blank layout and is never filled. When a type 12 row
 * is bound, the item's url is loaded into its image through LibGlide and the row's index is stored
 * on the holder. The caller's list is kept by reference, so getItemCount always reports its
 * current size.
 */
package custom;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvitia.android.R;
import com.garvitia.android.controller.ViewHolderRView;

import java.util.List;

public class AdapterRView extends RecyclerView.Adapter<ViewHolderRView> implements InterfaceClick {
    /**
     * Holds the item most recently bound and is overwritten by each type 12 bind.
     */
    BoilerplateItemRView BoilerplateItemRView_;
    /**
     * A single LibGlide instance serves every image load this adapter makes.
     */
    LibGlide LibGlide_ = new LibGlide();
    protected Context Context_;
    protected Activity Activity_;
    private List<BoilerplateItemRView> List_;
    private String type = "";

    public static CfgIsdk getCfgIsdk() {
        return CfgIsdk.CfgIsdk_;
    }

    /**
     * Passed to every type 12 view holder so that clicks on its image reach the caller.
     */
    InterfaceClick InterfaceClick_;

    @Override
    public int getItemViewType(int position) {
        try {
            // Any exception here, such as an index outside the list, gives type 0, which falls
            // through to the blank layout.
            return List_.get(position).getType();
        } catch (Exception e) {
            return 0;
        }
    }

    public AdapterRView(Activity Activity_, Context Context_, List<BoilerplateItemRView> List_, RecyclerView RecyclerView_, InterfaceClick InterfaceClick_) {
        this.List_ = List_;
        this.Context_ = Context_;
        this.Activity_ = Activity_;
        this.InterfaceClick_ = InterfaceClick_;
    }

    @Override
    public ViewHolderRView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type other than 12 keeps this blank layout.
        int layout_select = R.layout.item_rview_blank;
        // view type 12 is the payment type item
        if (viewType == 12) {
            layout_select = R.layout.item_rview_topup;
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layout_select, parent, false);
        ViewHolderRView ViewHolderRView_ = new ViewHolderRView(itemView);
        // Only type 12 holders get the image view and listener, and binding depends on them. For
        // example, viewType 12 gives item_rview_topup with its ImageView wired, while viewType 3
        // gives a bare blank holder.
        if (viewType == 12) {
            ViewHolderRView_.setImageView_typePayment((ImageView) itemView.findViewById(R.id.ImageView));
            ViewHolderRView_.setInterfaceClick_(InterfaceClick_);
            ViewHolderRView_.setViewClick_2(itemView.findViewById(R.id.ImageView));
        }
        return ViewHolderRView_;
    }

    @Override
    public void onBindViewHolder(final ViewHolderRView viewholder, final int i) {
        onBindViewHolder_fr_typePayment(viewholder, i);
    }

    public void onBindViewHolder_fr_typePayment(final ViewHolderRView viewholder, final int i) {
        int type = List_.get(i).getType();
        // Rows of any other type are left exactly as inflated.
        if (type == 12) {
            // A failure while loading the image is swallowed, and that row is simply left without
            // its picture.
            try {
                BoilerplateItemRView_ = List_.get(i);
                LibGlide_.setImage(BoilerplateItemRView_.getUrl(), Activity_, viewholder.getImageView_typePayment());
                viewholder.setPosition(i);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public int getItemCount() {
        return List_.size();
    }

    @Override
    public void onClick(int position) {
    }

    public void setType(String type) {
        this.type = type;
    }

    public void clickCall() {
    }
}
