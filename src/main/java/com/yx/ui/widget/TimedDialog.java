/*
 * Builds a small dialog with a title and a success or error icon that can dismiss itself after a
 * delay. build must run first, since it inflates the views and creates the dialog that the setters
 * use. setIconType records a flag, and show applies the icon before displaying. dismissAfter posts
 * this object to a Handler whose run dismisses the dialog.
 */
package com.yx.ui.widget;

import com.teltalia.business.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TimedDialog implements Runnable
{

    private Context context;
    private Display display;
    private LinearLayout layout;
    private TextView titleView;
    private ImageView iconView;
    private Dialog dialog;
    private boolean successFlag = false;
    private boolean failureFlag = false;

    /**
     * Created with no arguments, so it is bound to the looper of the thread that builds this
     * object, and run executes on that thread.
     */
    private Handler handler = new Handler();

    public TimedDialog(Context context)
    {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Success wins if both flags are set; with neither flag, the icon keeps the background its
     * layout gives it.
     */
    private void applyIcon()
    {
        titleView.setVisibility(View.VISIBLE);
        if (successFlag)
        {
            iconView.setBackgroundResource(R.drawable.dialog_icon_success);
        }
        else if (failureFlag)
        {
            iconView.setBackgroundResource(R.drawable.dialog_icon_error);
        }
    }

    @SuppressWarnings("deprecation")
    public TimedDialog build()
    {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_timed, null);
        layout = (LinearLayout) view.findViewById(R.id.timeddialog);
        titleView = (TextView) view.findViewById(R.id.title);
        iconView = (ImageView) view.findViewById(R.id.icon);
        dialog = new Dialog(context, R.style.MyDialogTimed);
        // The layout is then sized to 80 percent of the display width and 16 percent of its
        // height, e.g. a 1080 by 1920 px display gives 864 by 307 px.
        dialog.setContentView(view);
        // set layout size
        layout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8),
                (int) (display.getHeight() * 0.16)));
        return this;
    }

    /**
     * 0 selects success, 1 selects failure, and any other value such as 2 falls back to success.
     * The flags are only set and never cleared, so calling with 1 after 0 still shows success.
     */
    public TimedDialog setIconType(int type)
    {
        if (type == 0)
        {
            successFlag = true;
        }
        else if (type == 1)
        {
            failureFlag = true;
        }
        else
        {
            successFlag = true;
        }
        return this;
    }

    public TimedDialog setTitle(String title)
    {
        if ("".equals(title))
        {
            titleView.setText("弹出提示");
        }
        else
        {
            titleView.setText(title);
        }
        return this;
    }

    public TimedDialog setCancelable(boolean cancel)
    {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * The delay counts from this call, not from show.
     */
    public TimedDialog dismissAfter(int timeMillis)
    {
        handler.postDelayed(this, timeMillis);
        return this;
    }

    public void show()
    {
        applyIcon();
        dialog.show();
    }

	@Override
	public void run() {
		// Skips the dismiss when run happens before build, while the dialog is still null.
		if (dialog != null) {
			dialog.dismiss();
		}
		
	}
}
