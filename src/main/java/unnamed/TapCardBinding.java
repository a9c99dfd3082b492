/*
 * View binding for a tap-card layout whose root is a ConstraintLayout. bind looks up each required
 * child by id and passes them, with the root, to the constructor, and getRoot returns that root. A
 * missing child stops the lookup and raises NullPointerException naming that child's resource.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.daltatec.spoc.payapp.R;

public final class TapCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView applicationSelectionButton;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final AppCompatImageView tapCardImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Barrier transactionTopToolbarBarrier;

  public TapCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView applicationSelectionButton,
      @NonNull AppCompatImageView backButton, @NonNull MaterialButton cancelButton,
      @NonNull AppCompatImageView tapCardImage, @NonNull ConstraintLayout contentLayout,
      @NonNull Barrier transactionTopToolbarBarrier) {
    this.rootView = rootView;
    this.applicationSelectionButton = applicationSelectionButton;
    this.backButton = backButton;
    this.cancelButton = cancelButton;
    this.tapCardImage = tapCardImage;
    this.contentLayout = contentLayout;
    this.transactionTopToolbarBarrier = transactionTopToolbarBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order and the first missing one is reported, so id holds the failing id
   * when control reaches the throw. A root that is not a ConstraintLayout, or a child of an
   * unexpected type, fails with ClassCastException instead.
   */
  @NonNull
  public static TapCardBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labeled block and skips the return, landing on the throw below.
    missingId: {
      id = R.id.applicationSelectionButton;
      AppCompatImageView applicationSelectionButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (applicationSelectionButton == null) {
        break missingId;
      }

      id = R.id.backBtn;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tapCardImage;
      AppCompatImageView tapCardImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tapCardImage == null) {
        break missingId;
      }

      // contentLayout is the root itself rather than a looked-up child, so it and rootView are the
      // same object.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.transactionTopToolbarBarrier;
      Barrier transactionTopToolbarBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (transactionTopToolbarBarrier == null) {
        break missingId;
      }

      return new TapCardBinding((ConstraintLayout) rootView, applicationSelectionButton, backButton,
          cancelButton, tapCardImage, contentLayout, transactionTopToolbarBarrier);
    }
    // getResourceName gives the full resource name, type and entry included, for the message.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
