/*
 * Abstract holder for the four views of a server list row, with a static helper that inflates the
 * row layout. A subclass constructor maps the views and passes them to the constructor here, which
 * forwards the binding component, root and local field count to ViewDataBinding first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import com.rajabossking.vpn.R;

/**
 * Exposes the views of one row of the server list dialog. Fields are set once in the constructor
 * and never reassigned.
 */
public abstract class ItemServerListBinding extends ViewDataBinding {
    public final Button btnConnect;
    public final CircleImageView serverIcon;
    public final ConstraintLayout itemRoot;
    public final TextView titleTextView;

    /**
     * imgCountry is stored as serverIcon and rootLayout as itemRoot, so callers must match
     * arguments by position, not by field name.
     */
    public ItemServerListBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConnect, CircleImageView imgCountry, ConstraintLayout rootLayout, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConnect = btnConnect;
        this.serverIcon = imgCountry;
        this.itemRoot = rootLayout;
        this.titleTextView = titleTextView;
    }

    /**
     * Inflates item_server_list with no binding component; attachToRoot decides whether the row
     * joins root at once.
     */
    public static ItemServerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemServerListBinding>inflateInternal(inflater, R.layout.item_server_list, root, attachToRoot, null);
    }
}
