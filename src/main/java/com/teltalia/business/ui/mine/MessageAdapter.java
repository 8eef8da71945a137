/*
 * Feeds a list view with Messages, binding each message's sender avatar, name, text and date into
 * a MessageViewHolder, which is created and tagged onto the view on first inflation and read back
 * with getTag on reuse. The list is stored as given by setMessages and must be set before getCount
 * is called.
 */
package com.teltalia.business.ui.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.teltalia.business.R;
import com.teltalia.business.db.Messages;
import com.yx.image.ImageLoader;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
    private List<Messages> messages;
    Context context;

    public MessageAdapter(Context context) {
        this.context = context;
    }

    public Messages getMessage(int index) {
        return messages.get(index);
    }

    /**
     * Empties the list in place, so the very list object passed to setMessages is emptied too;
     * before any setMessages it does nothing.
     */
    public void clear(){
        if(messages!=null)
            messages.clear();
    }

    public void setMessages(List<Messages> messages) {
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int index) {
        return getMessage(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        MessageViewHolder holder;

        if (view == null) {
            view = View.inflate(context, R.layout.business_message_item, null);
            holder = new MessageViewHolder(this, view);
        } else {
            holder = (MessageViewHolder) view.getTag();
        }
        // A null image URL shows the built-in default avatar instead, which also replaces whatever
        // a recycled row displayed.
        if(getMessage(position).getFrom_image()!=null){
            ImageLoader.getInstance().displayFade(getMessage(position).getFrom_image(), holder.avatarView);
        }else{
            holder.avatarView.setImageResource(R.drawable.teltalia_avatar);
        }
        // A null name or text clears the field, so a recycled view never keeps another message's data.
        if(getMessage(position).getFrom_name()!=null){
            holder.nameView.setText(getMessage(position).getFrom_name());
        }else{
            holder.nameView.setText("");
        }
        if(getMessage(position).getText()!=null){
            holder.contentView.setText(getMessage(position).getText());
        }else{
            holder.contentView.setText("");
        }
        // The date is set with no null check, unlike name and text.
        holder.dateView.setText(getMessage(position).getDate());

        return view;
    }

}
