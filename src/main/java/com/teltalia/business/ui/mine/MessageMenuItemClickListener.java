package com.teltalia.business.ui.mine;

import com.teltalia.business.db.Messages;

class MessageMenuItemClickListener implements com.d.a.i {
    final MyMessageActivity activity;

    MessageMenuItemClickListener(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(int position, com.d.a.a_2 menu, int index) {
        // position indexes activity.messages, so that list must hold the rows in the order they
        // are shown.
        Messages item = activity.messages.get(position);
        switch (index) {
            // Index 0 is the only item MessageMenuCreator adds; any other index does nothing.
            case 0:
                activity.deleteMessage(item);
                break;
        }
        return false;
    }
}
