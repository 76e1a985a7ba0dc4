/*
 * Test screen with two buttons: one logs a tap, the other logs and opens the activity built by
 * BottomSheetActivity.newIntent. Clicks go through the anonymous listeners set in onViewCreated to
 * the two public methods, so those methods can also be called directly.
 */
package com.ixvaria.charging.ui.mainpage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixvaria.charging.R;

public class TestFragment extends Fragment {
  private static final String TAG = "MainFragment";

  public static TestFragment newInstance() {
    // Attaches an empty arguments bundle, so getArguments returns a Bundle rather than null.
    Bundle args = new Bundle();
    TestFragment fragment = new TestFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.test_test_test_test_test_frag, container, false);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Both buttons must exist in the inflated layout; if findViewById returned null here,
    // setOnClickListener would throw.
    Button showDialogFragment = view.findViewById(R.id.showDialogFragment);
    showDialogFragment.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        showDialogFragment();
      }
    });

    Button showBottomSheet = view.findViewById(R.id.showBottomSheet);
    showBottomSheet.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        showBottomSheet();
      }
    });
  }


  public void showDialogFragment() {
    Log.i(TAG, "showDialogFragment");
  }

  public void showBottomSheet() {
    Log.i(TAG, "showBottomSheet");
    startActivity(BottomSheetActivity.newIntent(getActivity()));
  }
}
