/*
 * Shows car brands as groups of an expandable list, each with a single child row holding a
 * GridView of that brand's models. The group row loads the brand image from the base URL plus the
 * brand's image path and shows the brand name. The child row gets a new MyGridViewAdapter over the
 * brand's model list on each bind. A grid item click passes the matching
 * CarBean.ListBeanX.ListBean to the listener set through setOnCridItemListener.
 */
package com.ixvaria.charging.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvaria.charging.R;
import com.ixvaria.charging.ui.me.bean.CarBean;
import com.ixvaria.charging.utils.Constants;
import com.ixvaria.charging.utils.PicassoUtils;

import java.util.List;

public class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
    private List<CarBean.ListBeanX> groupList;
    private Context mContext;
    private GridView gridView;
    private OnCarGridItemListenner mOnCarGridItemListenner;

    public MyExpandableListViewAdapter(Context mContext, List<CarBean.ListBeanX> groupList) {
        this.mContext = mContext;
        this.groupList = groupList;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Every group has exactly one child, the grid, so the child position passed to the other
        // methods is always 0.
        return 1;
    }

    @Override
    public Object getGroup(int i) {
        return groupList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // The child stands for the whole brand, so it returns the group entry and ignores the
        // child index.
        return groupList.get(i);
    }

    @Override
    public long getGroupId(int i) {

        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.expandablelist_group, null);
        }
        ImageView iv_image = convertView.findViewById(R.id.iv_group);
        TextView mTextView = convertView.findViewById(R.id.tv_group);
        //加载车辆品牌图片
        PicassoUtils.loadImg(iv_image, R.mipmap.logo_circle, Constants.URLS.BASEURL + groupList.get(i).getCarImg(), mContext);
        mTextView.setText(groupList.get(i).getCarBrand());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int i1, boolean b, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.expandablelist_item, null);
        }
        gridView = convertView.findViewById(R.id.MyGridView);
        // A ColorDrawable of colour 0 is fully transparent, so pressed grid items show no selector
        // highlight.
        gridView.setSelector(new ColorDrawable(0));
        // The model list is looked up from the group at each bind, and the click handler below
        // reads it again at click time, so the clicked model comes from the current data.
        MyGridViewAdapter myGridViewAdapter = new MyGridViewAdapter(mContext, groupList.get(groupPosition).getList());
        gridView.setAdapter(myGridViewAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnCarGridItemListenner != null) {
                    mOnCarGridItemListenner.onCarClick(groupList.get(groupPosition).getList().get(position));
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // The child row itself cannot be selected; clicks on models come only from the grid's item
        // listener.
        return false;
    }

    public void setOnCridItemListener(OnCarGridItemListenner listener) {
        this.mOnCarGridItemListenner = listener;
    }

    public interface OnCarGridItemListenner {
        void onCarClick(CarBean.ListBeanX.ListBean listBean);
    }

}
