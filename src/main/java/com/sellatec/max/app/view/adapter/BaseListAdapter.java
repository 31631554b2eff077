/*
 * Keeps a list of items of type T behind the BaseAdapter contract and gives subclasses a shared
 * context, inflater and optional layout type. Subclasses draw the rows in getView. clear and
 * addItems change the list in place and notify observers, while setItems only replaces the
 * reference.
 */
package com.sellatec.max.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseListAdapter <T> extends BaseAdapter{
    public List<T> items = new ArrayList<T>();
    protected Context context;

    protected LayoutInflater inflater;

    protected int layoutType;

    public List<T> getItems(){
        return items;
    }
    /**
     * The given list is kept by reference, so later changes the caller makes to it show up in the
     * adapter.
     */
    public BaseListAdapter(Context c, List<T> items) {
        attachContext(c);
        this.items = items;
    }

    public BaseListAdapter(Context c) {
        attachContext(c);
    }

    public BaseListAdapter(Context c, int layoutType) {
        attachContext(c);
        this.layoutType = layoutType;
    }

    /**
     * Every constructor calls this first, so the inflater exists before any row is inflated.
     */
    public void attachContext(Context c) {
        this.context = c;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Observers are not notified here, so the caller must call notifyDataSetChanged after swapping
     * the list.
     */
    public void setItems(List<T> bpList) {
        this.items = bpList;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addItems(List< T > businessProject) {

        items.addAll(businessProject);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        return items.size();
    }

    @Override
    public Object getItem(int position) {

        return items.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return null;
    }

}
