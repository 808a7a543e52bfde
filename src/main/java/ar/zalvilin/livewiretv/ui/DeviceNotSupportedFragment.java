/*
 * Shows a fixed layout for unsupported devices and makes its close button finish the host
 * activity. The button is found through an id-to-view cache that onDestroyView empties, so each
 * new view tree gets a fresh lookup.
 */
package ar.zalvilin.livewiretv.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import unnamed.NullChecks;
import unnamed.R;

/**
 * Fragment shown when the device isn't supported; its close button finishes the activity.
 */
public final class DeviceNotSupportedFragment extends Fragment {

  public DeviceNotSupportedFragment() {
    super(R.layout.fragment_device_not_supported);
  }
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing drops views from the destroyed tree so a recreated view never reuses a stale
    // button.
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    View closeButton = null;
    if (view == null) {
      NullChecks.throwParameterIsNull("view");
      throw null;
    }
    int btnClose = R.id.btnClose;
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    // look the button up once and cache it
    View cachedView = viewCache.get(btnClose);
    if (cachedView == null) {
      View rootView = getView();
      // Nothing is cached when no root view exists, so a later call retries the lookup.
      if (rootView != null) {
        closeButton = rootView.findViewById(btnClose);
        viewCache.put(btnClose, closeButton);
      }
    } else {
      closeButton = cachedView;
    }
    closeButton
      .setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          Activity activity = DeviceNotSupportedFragment.this.getActivity();
          // The fragment may already be detached when the click arrives, leaving no activity to
          // finish.
          if (activity != null) {
            activity.finish();
          }
        }
      });
  }

  /**
   * Keyed by view id and created lazily on the first onViewCreated.
   */
  public HashMap<Integer, View> viewCache;
}
