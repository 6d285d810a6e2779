/*
 * Lists selectable state types in a BaseAdapter, showing each type's text and marking one selected
 * row. The selected position is kept in mCurrenPostion. Changing it redraws nothing by itself, so
 * callers must notify the adapter afterwards.
 */
package com.lorsalin.constellation.ui.record.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorsalin.constellation.R;
import com.lorsalin.constellation.bean.TypeStateModle;

import java.util.List;

/**
 * 状态类型选择列表
 */
public class TypeStateAdapter extends BaseAdapter {

    private Context mContext;
    private List<TypeStateModle> modleList;
    private int mCurrenPostion = 0;

    public TypeStateAdapter(Context context, List<TypeStateModle> modleList) {
        mContext = context;
        this.modleList = modleList;

    }

    public int getCurrenPostion() {
        return mCurrenPostion;
    }

    public void setCurrenPostion(int mCurrenPostion) {
        this.mCurrenPostion = mCurrenPostion;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        if (modleList == null || modleList.size() == 0) {
            return 0;
        }
        return modleList.size();
    }

    @Override
    public Object getItem(int position) {
        return modleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids do not stay stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so no state from an
        // earlier row carries over.
        View rootView = View.inflate(mContext, R.layout.item_type_state, null);
        TextView name_text = rootView.findViewById(R.id.name_text);
        View adoption_ing_view = rootView.findViewById(R.id.adoption_ing_view);
        // Only the row whose position equals mCurrenPostion shows the indicator; the default value
        // 0 marks the first row.
        adoption_ing_view.setVisibility(mCurrenPostion == position ? View.VISIBLE : View.GONE);
        TypeStateModle item = modleList.get(position);
        name_text.setText(item.getText());
        return rootView;
    }

}
