/*
 * Shows one issue type as a row: initHolderViewAndFindViews inflates item_issue_type, and
 * refreshHolderView writes the bean's CdNm text into the bound TextView.
 */
package com.ixvaria.charging.ui.location.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ixvaria.charging.R;
import com.ixvaria.charging.base.BaseActivity;
import com.ixvaria.charging.base.BaseHolder;
import com.ixvaria.charging.ui.location.bean.IssueTypeBean;

public class IssueTypeItemHolder extends BaseHolder<IssueTypeBean> {
    @Bind(R.id.tv_item_it)
    TextView mTvItemIt;


    public IssueTypeItemHolder(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View initHolderViewAndFindViews() {
        return initContentView(R.layout.item_issue_type);
    }

    @Override
    public void refreshHolderView(IssueTypeBean data) {
        // data must be non-null, since its getter is called directly.
        mTvItemIt.setText(data.getCdNm());
    }

}
