/*
 * Wraps an inflated fragment_main_frag2 layout so callers reach its root RelativeLayout, ad
 * container frame, down and up floating buttons and web view through typed fields instead of
 * repeated id lookups. Either inflate overload builds the view tree, optionally attaches it to a
 * parent, and hands the root to bind. Bind resolves each child by id and fails fast with the
 * resource name of the first one it cannot find.
 */
package valneno.KahrabaMS.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import valneno.KahrabaMS.R;

public final class FragmentMainFrag2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final FloatingActionButton down;

  @NonNull
  public final FloatingActionButton up;

  @NonNull
  public final WebView webView;

  private FragmentMainFrag2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull FloatingActionButton down,
      @NonNull FloatingActionButton up, @NonNull WebView webView) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.down = down;
    this.up = up;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainFrag2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root are not applied, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainFrag2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, so
    // bind always receives the same root whether or not it is attached afterwards.
    View root = inflater.inflate(R.layout.fragment_main_frag2, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; passing true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainFrag2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.down;
      FloatingActionButton down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.up;
      FloatingActionButton up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast holds only when the layout's root element is a RelativeLayout.
      return new FragmentMainFrag2Binding((RelativeLayout) rootView, adViewContainer, down, up,
          webView);
    }
    // Lookups run in field order, so id names the first missing view; a layout lacking both up and
    // webView reports up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
