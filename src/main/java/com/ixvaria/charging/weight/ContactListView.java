/*
 * Wraps a contact list in a relative layout: each constructor inflates the layout and keeps its
 * list, and the two setters pass the adapter and item-click listener straight to that list.
 */
package com.ixvaria.charging.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixvaria.charging.R;

public class ContactListView extends RelativeLayout {

    private ListView mListView;

    public ContactListView(Context context) {
        super(context);
        init(context);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ContactListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Run by every constructor, so the list is set before either setter is called; the layout must
     * hold a ListView with id list_contact, or the cast or the later setters fail.
     */
    private void init(Context context) {
        View.inflate(context, R.layout.view_contact, this);
        mListView = (ListView) findViewById(R.id.list_contact);
    }

    public void setAdapter(BaseAdapter adapter) {
        mListView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListView.setOnItemClickListener(listener);
    }
}
