package com.privanex.hairclipper;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

/**
 * A text button. Action 0 leaves for options through showInterstitialIfDue. Any other value opens
 * a store listing chosen by moreButtonMode.
 */
class TextActionSprite extends ScaledText {

	public final int action;
	final MainMenuScene menu;
	
	public TextActionSprite(MainMenuScene menu, float pX, float pY,
			CharSequence pText,
			IFont pFont, MainActivity activity, int action) {
		super(menu.activity, pX, pY, pText, pFont);
		
		this.action = action;

		this.menu = menu;
	}

	@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		    switch (action) {

			case 0:

			if (pSceneTouchEvent.isActionDown()) {

				// The target scene is recorded and the banners hidden before the interstitial
				// call, so both are in place whatever that call does.
				this.menu.activity.restoredSceneName = "optionsScene";
				this.menu.activity.hideBanners();
				menu.activity.showInterstitialIfDue();

			} else if (pSceneTouchEvent.isActionUp()) {

			}
			return true;
			
		default:
			if (pSceneTouchEvent.isActionDown()) {

                
                // Values 1 and 2 bind the intent to the Play Store package through setPackage.
                // As in the last branch, nothing starts when no app handles the intent.
                if (menu.activity.moreButtonMode == 1) {
                    
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
                    intent.setPackage("com.android.vending");
                    
                    if (intent.resolveActivity(menu.activity.getPackageManager()) != null)
                        menu.activity.startActivity(intent);
                    
                } else if (menu.activity.moreButtonMode == 2) {
                    
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/collection/cluster?clp=igM4ChkKEzczODM4ODQ4MjAxMjY4OTc2NjMQCBgDEhkKEzczODM4ODQ4MjAxMjY4OTc2NjMQCBgDGAA%3D:S:ANO1ljIrGCw&gsr=CjuKAzgKGQoTNzM4Mzg4NDgyMDEyNjg5NzY2MxAIGAMSGQoTNzM4Mzg4NDgyMDEyNjg5NzY2MxAIGAMYAA%3D%3D:S:ANO1ljK_kqc"));
                    intent.setPackage("com.android.vending");
                    
                    if (intent.resolveActivity(menu.activity.getPackageManager()) != null)
                        menu.activity.startActivity(intent);
                    
                } else {
                    // All other values, including 0, search the store. Nothing starts when no app
                    // handles market links.
                    Uri uri1 = Uri.parse("market://search?q=pub:ExampleStudio");

                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);

                    PackageManager packageManager = menu.activity.getPackageManager();

                    List<ResolveInfo> activities = packageManager.queryIntentActivities(intent1, 0);
                    boolean isIntentSafe = activities.size() > 0; 
                    if (isIntentSafe == true) {

                        menu.activity.startActivity(intent1); 

                    }
                    
                }
                
			} else if (pSceneTouchEvent.isActionUp()) {

			}
			return true;
		}
	}
}
