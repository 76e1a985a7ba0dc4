/*
 * Shows a bottom-sheet dialog whose content is a vertical list of twenty numbered rows.
 * onCreateView inflates the sheet layout. Once that view exists, onViewCreated finds its
 * RecyclerView and hands it to a new ListAdapter, whose constructor attaches both a linear layout
 * manager and itself, so no reference to the adapter needs to be kept.
 */
package com.ixvaria.charging.ui.mainpage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvaria.charging.R;

public class BottomSheetFragment extends BottomSheetDialogFragment {

  public static BottomSheetFragment newInstance() {
    return new BottomSheetFragment();
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.test_test_test_test_test_sheet, container, false);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    final RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
    // The adapter wires itself into the RecyclerView in its constructor, so constructing it is
    // enough; the RecyclerView then holds the only reference to it.
    new ListAdapter(recyclerView);
  }

  private final class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {

    public ListAdapter(RecyclerView view) {
      view.setLayoutManager(new LinearLayoutManager(getActivity()));
      view.setAdapter(this);
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new ViewHolder(
          LayoutInflater.from(getActivity()).inflate(R.layout.test_test_test_test_test_item, parent, false));
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position) {
      // Positions are zero-based, so row 0 reads "item1" and the last of the twenty rows reads
      // "item20".
      holder.textView.setText("item" + (position + 1));
    }

    @Override public int getItemCount() {
      return 20;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

      public final TextView textView;

      public ViewHolder(View view) {
        super(view);
        textView = view.findViewById(R.id.textview);
      }
    }
  }
}
