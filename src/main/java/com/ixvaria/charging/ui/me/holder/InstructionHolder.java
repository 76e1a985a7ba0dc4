/*
 * Presents a screen with two entries, each opening its own activity: the operational guideline
 * entry starts GuideActivity and the bit_lgogname entry starts LgognameActivity. refreshHolderView
 * loads nothing, so the layout is static apart from these clicks.
 */
package com.ixvaria.charging.ui.me.holder;

import android.view.View;

import butterknife.OnClick;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseTitleHolder;
import com.ixvaria.charging.ui.me.activity.GuideActivity;
import com.ixvaria.charging.ui.me.activity.LgognameActivity;

public class InstructionHolder extends BaseTitleHolder {
    public InstructionHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View setContentView() {
        return initContentView(R.layout.activity_instruction);
    }

    @Override
    public void refreshHolderView(Object data) {

    }


    @OnClick({R.id.bit_operational_guideline, R.id.bit_lgogname})
    public void onViewClicked(View view) {
        // Any id outside the two bound ones falls through with no action.
        switch (view.getId()) {
            case R.id.bit_operational_guideline:
                startActivity(GuideActivity.class);
                break;
            case R.id.bit_lgogname:
                startActivity(LgognameActivity.class);
                break;
        }
    }
}
