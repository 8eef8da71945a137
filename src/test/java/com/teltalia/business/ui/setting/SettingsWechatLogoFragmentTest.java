/*
 * Hosts SettingsWechatLogoFragment in FragmentContainerActivity and checks that its title bar
 * shows the account name from wechat_media_short_title. Its right-hand action must copy that name
 * to the clipboard and confirm with a toast that names it.
 */
package com.teltalia.business.ui.setting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.teltalia.business.R;
import com.yx.ui.base.FragmentContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsWechatLogoFragmentTest {

    @Test
    public void titleBarActionCopiesTheAccountName() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
                .putExtra("fragment", SettingsWechatLogoFragment.class.getName());
        Activity host = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        String name = host.getString(R.string.wechat_media_short_title);
        assertEquals(name, ((TextView) host.findViewById(R.id.title_text)).getText().toString());

        // The clip's first item must hold exactly the title text, and the toast wraps that name in
        // angle brackets.
        host.findViewById(R.id.right_area).performClick();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(name, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("公众号<" + name + ">已复制,期待你的关注哦", ShadowToast.getTextOfLatestToast());
    }
}
