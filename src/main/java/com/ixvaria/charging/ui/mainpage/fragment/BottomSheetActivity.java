package com.ixvaria.charging.ui.mainpage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class BottomSheetActivity extends AppCompatActivity {

  public static Intent newIntent(Context context) {
    return new Intent(context, BottomSheetActivity.class);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The sheet is a dialog, so the activity needs no layout of its own.
    if (savedInstanceState == null) {
      BottomSheetFragment.newInstance().show(getSupportFragmentManager(), "BottomSheetFragment");
    }
  }
}
