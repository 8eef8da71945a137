/*
 * Backs the city ListView with a list of Citys entities and answers name lookups against that
 * list. CityListFragment and LocateClickListener use containsCity and findCityCode to check a
 * located city name and find its code.
 */
package com.teltalia.business.ui.citylist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teltalia.business.R;
import com.teltalia.business.db.Citys;

import java.util.List;

public class CityListAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<Citys> cities;

    private String logTag = "CityListAdapter";

    public CityListAdapter(Context context, List<Citys> cities) {
        this.inflater = LayoutInflater.from(context);
        this.cities = cities;
    }

    /**
     * Linear scan that stops at the first entry whose name equals city exactly. A null argument
     * gives false, but every entry needs a non-null name, because equals is called on it.
     */
    public boolean containsCity(String city) {
        boolean contained = false;
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getCity_name().equals(city)) {
                contained = true;
                break;
            }
        }
        return contained;
    }

    /**
     * Returns the code of the first entry whose name matches, or null if none does, so callers
     * check containsCity first.
     */
    public String findCityCode(String city) {
        String code = null;
        for (int i = 0; i < cities.size(); i++) {
            Citys c = cities.get(i);
            if (c.getCity_name().equals(city)) {
                code = c.getCity_code();
                break;
            }
        }
        return code;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself; entities carry no separate id here.
        return position;
    }

    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is given; its TextViews are cached in a
        // ViewHolder stored as the tag, so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.city_list_item, null);
            holder = new ViewHolder(this);
            holder.indexView = (TextView) convertView.findViewById(R.id.index_text);
            holder.nameView = (TextView) convertView.findViewById(R.id.name_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the name is bound; indexView is looked up but never given text.
        holder.nameView.setText(cities.get(position).getCity_name());
        return convertView;
    }

}
