/*
 * Test screen that inflates its layout and places a TestFragment into the container view.
 */
package com.ixvaria.charging.ui.mainpage.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixvaria.charging.R;

public class TestActivity extends AppCompatActivity {
  private static final String TAG = "TestActivity";

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.test_test_test_test_test_test);
    // Only on a fresh start; after recreation the fragment manager restores the existing fragment,
    // and adding again would stack a duplicate.
    if (savedInstanceState == null) {
      addFragment();
    }
  }

  private void addFragment() {
    // 获取fragmentManager()的Transaction；然后add fragment到container中
    // commit()提交整个操作
    getSupportFragmentManager().beginTransaction()
        .add(R.id.container, TestFragment.newInstance())
        .commit();
  }
}
