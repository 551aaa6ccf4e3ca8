/*
 * Abstract holder for the logs screen's ten view references, filled by a subclass constructor. It
 * also ties the included empty-state binding to itself, and the super call runs before any field
 * is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Holds view references for the logs screen. It declares no variables and no setViewModel.
 */
public abstract class LogsBinding extends ViewDataBinding {

  @NonNull public final FrameLayout listContainer;
  @NonNull public final Button refreshButton;
  @NonNull public final ConstraintLayout serverLayout;
  @NonNull public final EmptyStateBindingBase emptyState;
  @NonNull public final Guideline guidelineCenter;
  @NonNull public final ImageView flagImage;
  @NonNull public final ImageView iconImage;
  @NonNull public final ImageButton closeButton;
  @NonNull public final ListView list;
  @NonNull public final TextView emptyText;

  public LogsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout listContainer, Button refreshButton, ConstraintLayout serverLayout,
      EmptyStateBindingBase emptyState, Guideline guidelineCenter, ImageView flagImage,
      ImageView iconImage, ImageButton closeButton, ListView serverList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listContainer = listContainer;
    this.refreshButton = refreshButton;
    this.serverLayout = serverLayout;
    // setContainedBinding reads this field, so the assignment must come first; reading the final
    // field before it is set would not compile.
    this.emptyState = emptyState;
    // The included empty-state layout is registered as a contained binding, so it is tied to this
    // binding as its parent.
    setContainedBinding(this.emptyState);
    this.guidelineCenter = guidelineCenter;
    this.flagImage = flagImage;
    this.iconImage = iconImage;
    this.closeButton = closeButton;
    // The serverList parameter is stored as list, and callers pass it in the second-to-last
    // position.
    this.list = serverList;
    this.emptyText = emptyText;
  }
}
