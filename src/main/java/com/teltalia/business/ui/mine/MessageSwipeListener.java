/*
 * Implements both methods of com.d.a.j for a MyMessageActivity with empty bodies, so neither
 * position passed in has any effect.
 */
package com.teltalia.business.ui.mine;

class MessageSwipeListener implements com.d.a.j {
    final MyMessageActivity activity;

    MessageSwipeListener(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {
    }

    @Override
    public void b(int position) {
    }
}
