/*
 * Feeds a GridView with one page of charging-pile entries, at most 15, cut from a larger list.
 * Each cell is a square TextView sized so five cells fit across the screen with equal gaps. A cell
 * shows the pile's sort number, with a background and text colour picked from its status code.
 * Cells are reused through a ViewHolder stored as the view tag.
 */
package com.ixvaria.charging.ui.location.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvaria.charging.R;
import com.ixvaria.charging.ui.location.bean.SiteChargeBeen;
import com.ixvaria.charging.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * <pre>
 *     desc  : 充电站充电枪列表
 * </pre>
 */
public class GridViewAdapter extends BaseAdapter {

    /**
     * Holds only this page's slice; the full list passed in is not kept.
     */
    private List<SiteChargeBeen.List> dataList = new ArrayList<>();

    /**
     * index is a zero-based page number, and data must not be null. Example: with 40 entries,
     * index 2 copies entries 30 to 39 because the loop stops at the list's end before it reaches
     * 45. An index past the end leaves the page empty.
     */
    public GridViewAdapter(List<SiteChargeBeen.List> data, int index) {
        //当前页数*每页数量
        int lastIndex = index * 15;
        //当前页数*每页数量+每页数量--控制下一页
        int maxIndex = lastIndex + 15;
        //遍历
        for (int i = lastIndex; i < data.size() && i < maxIndex; i++) {
            dataList.add(data.get(i));
        }
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflation and sizing happen only for new views; recycled views reuse the holder and
            // its already sized TextView.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gridview, parent, false);
            holder.tv_text = convertView.findViewById(R.id.tv_text);
            //key算法得出GridView item布局控件的宽度
            int coefficient = 5;//每行item数量
            float spacing = 15;//间隔距离（包括两边）
            int columnCount = 1;//间隔数量比item数量多1（含两边）
            // Cell width is the screen width minus six 15dp gaps (one between each pair of the
            // five cells plus both edges), divided by five. Example: a 1080px-wide screen at
            // density 3 has 45px gaps, so (1080 - 270) / 5 = 162px.
            float width = (UIUtil.getScreenWidth(UIUtils.getContext()) - UIUtil.dip2px(UIUtils.getContext(), spacing) * (coefficient + columnCount)) / (float) coefficient;
            //为GridView每条记录设置宽高
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) width, (int) width);
            // A top margin of one gap separates rows vertically, and each cell is centred in its
            // RelativeLayout.
            params.setMargins(0, UIUtil.dip2px(UIUtils.getContext(), spacing), 0, 0);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            holder.tv_text.setLayoutParams(params);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SiteChargeBeen.List orderInfo = dataList.get(position);
        if (orderInfo != null) {
            // A null pileSortNo shows "--"; otherwise the number is turned into text by string
            // concatenation.
            holder.tv_text.setText(orderInfo.pileSortNo == null ? "--" : (orderInfo.pileSortNo + ""));
            //按充电枪状态设置背景和文字颜色
            switch (orderInfo.pileStatusCode) {
                // Status codes 0, 3, 4, 5, 6, 8, 10 and 12 get the charging background with white
                // text.
                case 0:
                case 3:
                case 4:
                case 5:
                case 6:
                case 8:
                case 10:
                case 12:
                    holder.tv_text.setBackgroundResource(R.drawable.shape_charg_charging);
                    holder.tv_text.setTextColor(Color.WHITE);
                    break;
                // Codes 1, 7, 9 and 11 get the hitch background, also with white text.
                case 1:
                case 7:
                case 9:
                case 11:
                    holder.tv_text.setBackgroundResource(R.drawable.shape_charg_hitch);
                    holder.tv_text.setTextColor(Color.WHITE);
                    break;
                // Code 2 and any code not listed share the able background with c999 text.
                case 2:
                    holder.tv_text.setBackgroundResource(R.drawable.shape_charg_able);
                    holder.tv_text.setTextColor(UIUtils.getColor(R.color.c999));
                    break;
                default:
                    holder.tv_text.setBackgroundResource(R.drawable.shape_charg_able);
                    holder.tv_text.setTextColor(UIUtils.getColor(R.color.c999));
            }
        }
        return convertView;
    }

    /**
     * Caches the cell's TextView so that getView skips findViewById on recycled views.
     */
    private class ViewHolder {
        private TextView tv_text;
    }
}
