/*
 * Shows the user's avatar in its own screen, in the same order as FragmentMine.updateViews: the
 * updated bitmap, else a default image when there is no URL, else the URL loaded by ImageLoader.
 * Any touch closes it.
 */
package com.teltalia.business.ui.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.teltalia.business.R;
import com.yx.image.ImageLoader;

public class HeaderImageShower extends Activity {
	
    ImageView avatarView;
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.header_image_shower);
        avatarView = (ImageView) findViewById(R.id.image_shower);
        
    	if (FragmentMine.isHeaderUpdated()){
            avatarView.setImageBitmap(FragmentMine.getHeaderBitmap());
        }
        else{
        	if (FragmentMine.getAvatarUrl() == null){
        		avatarView.setImageResource(R.drawable.no_avatar);
        	}
        	else{
    			ImageLoader.getInstance().displayHeaderImage(FragmentMine.getAvatarUrl(), avatarView);
        	}
        }  
	}
	
    @Override  
    public boolean onTouchEvent(MotionEvent event) {  
    	// Any touch event, including the first press, finishes the activity; returning true marks
    	// it handled.
    	finish();
        return true;  
    }  
}
