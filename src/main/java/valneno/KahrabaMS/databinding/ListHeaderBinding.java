/*
 * Wraps an inflated list_header layout, exposing its root LinearLayout and its single hero image
 * view as typed fields. Inflate builds the tree without attaching it, then attaches it by hand if
 * asked. It then delegates to bind, which looks up the image by id and throws with its resource
 * name when it is absent.
 */
package valneno.KahrabaMS.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valneno.KahrabaMS.R;

public final class ListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView heroImageView;

  private ListHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView heroImageView) {
    this.rootView = rootView;
    this.heroImageView = heroImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout's root, so the parent is only used for layout
    // params and is joined explicitly below.
    View root = inflater.inflate(R.layout.list_header, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.heroImageView;
      ImageView heroImageView = ViewBindings.findChildViewById(rootView, id);
      if (heroImageView == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast; any other root element type throws
      // ClassCastException.
      return new ListHeaderBinding((LinearLayout) rootView, heroImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
