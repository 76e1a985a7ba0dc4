/*
 * ListView adapter that gets each row's holder from the subclass and, on recycling, reuses the
 * holder stored as the convertView's tag. It also keeps a map from position to the holder now
 * showing that position, so callers can reach a row's holder with getHolder.
 */
package com.ixvaria.charging.base;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;

public abstract class SupperAdapter<ITEMBEANTYPE> extends MyBaseAdapter<ITEMBEANTYPE> {

    private HashMap<Integer, BaseHolder> holders = new HashMap<Integer, BaseHolder>();

    public SupperAdapter(List<ITEMBEANTYPE> dataSource) {
        super(dataSource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseHolder baseHolder;
        if (convertView == null) {
            // Only new rows ask the subclass for a holder; a recycled row relies on its view's tag
            // being the BaseHolder that created it.
            baseHolder = getSpecialBaseHolder(position);
        } else {
            baseHolder = (BaseHolder) convertView.getTag();
        }
        // Keyed by position. A recycled holder's old entry is dropped before it is stored
        // under the new position it shows.
        holders.values().remove(baseHolder);
        holders.put(position, baseHolder);
        // The item is read from MyBaseAdapter's mDataSource, so position must be below its size.
        Object item = mDataSource.get(position);
        baseHolder.setDataAndRefreshHolderView(item);
        // The holder is told its new position after its data is refreshed.
        baseHolder.setmListPosition(position);
        return baseHolder.mHolderView;
    }

    public abstract BaseHolder getSpecialBaseHolder(int position);

    /**
     * Returns null for a position that has not been drawn yet or whose holder has since been moved
     * to another position.
     */
    public BaseHolder getHolder(int position) {
        return holders.get(position);
    }
}
