/*
 * Supplies a debug fragment whose load step reports success at once and whose content is a single
 * full-size text view reading "first"; tapping that text shows a toast.
 */
package com.ixvaria.charging.debug;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvaria.charging.base.BaseFragment;
import com.ixvaria.charging.base.LoadingPager;
import com.ixvaria.charging.utils.ToastUtil;

public class DebugFragment extends BaseFragment {

    private TextView mTextView;

    /**
     * Returns SUCCESS without fetching anything, so no failure or empty state ever arises from
     * this fragment.
     */
    @Override
    public LoadingPager.LoadDataResult initData() {
        return LoadingPager.LoadDataResult.SUCCESS;
    }

    @Override
    public View initSuccessView() {
        mTextView = new TextView(getContext());
        mTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(getContext(),"skthis");
            }
        });
        mTextView.setText("first");
        return mTextView;
    }

    @Override
    public String setFragNickName() {
        return "Debug_Frag";
    }
}
