/*
 * Shows the strings of the licences array resource in a grid inside a popup dialog anchored to a
 * view. The constructor loads the strings and builds the adapter once. show builds a new dialog
 * and grid on each call and passes item clicks to the given listener, and dismiss closes the
 * dialog shown last. showItem shows a toast with the string at a position and returns it.
 */
package com.teltalia.business.session;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.teltalia.business.R;
import com.yx.ui.base.widgets.PopupDialog;
import com.yx.util.ToastUtil;

public class LicencePicker {
    private static final String TAG = "CarLicencePicker";

    private Context context;
    private String[] items;
    private ArrayAdapter<String> adapter;
    private View anchorView;
    private PopupDialog dialog;


    public LicencePicker(Context context, View v) 
    {
        this.context = context;
        this.anchorView = v;
        this.items = this.context.getResources().getStringArray(R.array.licences);
        this.adapter = new ArrayAdapter<String>(this.context,
                R.layout.gridview_cell, this.items);
    }

    public String showItem(int position) {
        ToastUtil.showToast(this.context, (CharSequence) this.adapter.getItem(position));
        return  this.adapter.getItem(position);
    }

    public void dismiss()
    {
	if (null != dialog)
	    dialog.dismiss();
    }

    public void show(int[] location, AdapterView.OnItemClickListener listener) {
        // Replaces the reference to any earlier dialog, so dismiss afterwards closes only this
        // newest one.
        dialog = new PopupDialog();
        View v =View.inflate(context, R.layout.popup_fgrid, null);
        GridView gridview = (GridView) v.findViewById(R.id.gridview);

        // init grid view
        gridview.setAdapter(this.adapter);
        if(listener != null){
            gridview.setOnItemClickListener(listener);
        }
        
	dialog.showView(anchorView, v, false);
	dialog.showAtLocation(location);
    }

}
