/*
 * A menu sprite whose touch behaviour is chosen by the integer action fixed at construction. Each
 * touch first goes to Sprite.onAreaTouched, and then a down event starts an outward launch through
 * menu.activity. Action 0 opens this app's store listing and records feedbackShown. Action 1 opens
 * a share chooser and action 2 starts a UiDispatchThread. Actions 3 to 11 open other store
 * listings, 12 opens a social page and any other value opens a web profile. Every branch returns
 * true, so the touch is always reported as handled.
 */
package com.privanex.hairclipper;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ActionSprite extends Sprite {

	/**
	 * Picks the branch in onAreaTouched. Values 0 to 12 each have a case, and any other value,
	 * negatives included, falls to the default web-profile launch.
	 */
	public final int action;
	/**
	 * The scene whose activity field supplies the package manager, startActivity, the banner and
	 * scene-name state, and the preference flags touched here.
	 */
	final MainMenuScene menu;
	
	/**
	 * Sprite position and texture go straight to the superclass; the remaining arguments only set
	 * the two fields.
	 */
	public ActionSprite(MainMenuScene menu, float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, MainActivity activity, int action) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		this.action = action;

		// Every case, default included, stores the same menu, so the value of action changes
		// nothing at construction. Because menu is final, it must be assigned on every path
		// through this switch.
		switch (action) {
		case 1:
			this.menu = menu;
			break;
		case 2:
			this.menu = menu;
			break;	
		case 3:
			this.menu = menu;
			break;
		case 4:
			this.menu = menu;
			break;
		case 5:
			this.menu = menu;
			break;
		case 6:
			this.menu = menu;
			break;
		case 7:
			this.menu = menu;
			break;
		case 8:
			this.menu = menu;
			break;
		case 9:
			this.menu = menu;
			break;
		case 10:
			this.menu = menu;
			break;
		case 11:
			this.menu = menu;
			break;
		case 12:
			this.menu = menu;
			break;
		case 13:
			this.menu = menu;
			break;

		default:
			this.menu = menu;
			break;
		}
	}

	/**
	 * Each case forwards the event to the superclass first and acts only on the down phase, so
	 * move and up events do nothing beyond that call.
	 */
	@Override
public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
	    switch (action) {

        case 0:
            super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            if (pSceneTouchEvent.isActionDown()) {
        
                // The market scheme opens the store app itself rather than a web page.
                Uri uri1 = Uri.parse("market://details?id=com.privanex.hairclipper");

                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);

                PackageManager packageManager = menu.activity.getPackageManager();

                // queryIntentActivities lists the activities that can take the intent. An empty
                // list means startActivity would throw ActivityNotFoundException, so in that case
                // nothing is launched.
                List<ResolveInfo> activities = packageManager.queryIntentActivities(intent1, 0);
                boolean isIntentSafe = activities.size() > 0; 
                if (isIntentSafe == true) {
                    menu.activity.startActivity(intent1);
                    // The flag is set only after the store activity was started, and
                    // savePreferences runs right after it with the new value in place.
                    menu.activity.feedbackShown = true;
                    menu.activity.savePreferences();
                }
            }
            return true; 
        case 1:
            super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            if (pSceneTouchEvent.isActionDown()) {
                try {
                    // The whole share step sits in a try whose catch is empty, so any failure
                    // while building or starting the chooser leaves the menu as it was.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);

                    // A text/plain type lets any app that accepts shared text offer itself in the
                    // chooser.
                    shareIntent.setType("text/plain");

                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");

                    shareIntent
                            .putExtra(
                                    Intent.EXTRA_TEXT,
                                    "https://play.google.com/store/apps/details?id=com.privanex.hairclipper&referrer=utm_source%3Dapps%26utm_term%3Dhair_clipper%26utm_campaign%3Dshared");
                    // The banners are hidden and the scene name switched before the chooser covers
                    // the game, so the state matches the dialog while it is shown.
                    menu.activity.hideBanners();
                    menu.activity.currentSceneName = "alertDialogScene";
                    // createChooser makes the picker appear every time. The activity gets the
                    // outcome back through onActivityResult with this request code.
                    menu.activity.startActivityForResult(
                            Intent.createChooser(shareIntent, "Share via"),
                            672491);

                } catch (Exception e) {
                }
            }
            return true;
        case 2:

            super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            if (pSceneTouchEvent.isActionDown()) {
                // A new UiDispatchThread is built with this sprite and started on every down
                // event, so repeated taps start one thread each.
                Thread uiThread = new UiDispatchThread(this);
                        uiThread.start();

            }
            return true;
            
        case 3:
            super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            if (pSceneTouchEvent.isActionDown()) {
        
                // The referrer query holds campaign tags in URL-encoded form, with %3D for '=' and
                // %26 for '&', so they travel as a single parameter value.
                Uri uri = Uri.parse("market://details?id=com.privanex.birthdaycake&referrer=utm_source%3Dapps%26utm_term%3Dhair_clipper%26utm_campaign%3Ddirect");

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                PackageManager packageManager = menu.activity.getPackageManager();

                // The same resolve check as action 0 guards the launch, but no preference is
                // written here.
                List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                boolean isIntentSafe = activities.size() > 0; 
                if (isIntentSafe == true) {
                    menu.activity.startActivity(intent);

                }
            }
            return true;
        case 4:
            super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            if (pSceneTouchEvent.isActionDown()) {
        
                // Same lookup-then-launch steps as action 3; only the listing's package id
                // differs.
                Uri uri = Uri.parse("market://details?id=com.privanex.russianroulette&referrer=utm_source%3Dapps%26utm_term%3Dhair_clipper%26utm_campaign%3Ddirect");

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                PackageManager packageManager = menu.activity.getPackageManager();

                List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                boolean isIntentSafe = activities.size() > 0; 
                if (isIntentSafe == true) {
                    menu.activity.startActivity(intent);

                }
            }
            return true;
        case 5:
            super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            if (pSceneTouchEvent.isActionDown()) {
        
                // The cases from here through action 11 repeat that pattern unchanged, each with
                // its own listing id and the same referrer tags.
                Uri uri = Uri.parse("market://details?id=com.privanex.pinwheel&referrer=utm_source%3Dapps%26utm_term%3Dhair_clipper%26utm_campaign%3Ddirect");

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                PackageManager packageManager = menu.activity.getPackageManager();

                List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                boolean isIntentSafe = activities.size() > 0; 
                if (isIntentSafe == true) {
                    menu.activity.startActivity(intent);

                }
            }
            return true;
        case 6:
            super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            if (pSceneTouchEvent.isActionDown()) {
        
                Uri uri = Uri.parse("market://details?id=com.privanex.whistle&referrer=utm_source%3Dapps%26utm_term%3Dhair_clipper%26utm_campaign%3Ddirect");

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                PackageManager packageManager = menu.activity.getPackageManager();

                List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                boolean isIntentSafe = activities.size() > 0; 
                if (isIntentSafe == true) {
                    menu.activity.startActivity(intent);

                }
            }
            return true;
        case 7:
            super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            if (pSceneTouchEvent.isActionDown()) {
        
                Uri uri = Uri.parse("market://details?id=com.privanex.treadmill&referrer=utm_source%3Dapps%26utm_term%3Dhair_clipper%26utm_campaign%3Ddirect");

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                PackageManager packageManager = menu.activity.getPackageManager();

                List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                boolean isIntentSafe = activities.size() > 0; 
                if (isIntentSafe == true) {
                    menu.activity.startActivity(intent);

                }
            }
            return true;
        case 8:
            super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            if (pSceneTouchEvent.isActionDown()) {
        
                // As above, a device with no handler for market links simply gets no reaction to
                // the tap.
                Uri uri = Uri.parse("market://details?id=com.privanex.chainsaw&referrer=utm_source%3Dapps%26utm_term%3Dhair_clipper%26utm_campaign%3Ddirect");

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                PackageManager packageManager = menu.activity.getPackageManager();

                List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                boolean isIntentSafe = activities.size() > 0; 
                if (isIntentSafe == true) {
                    menu.activity.startActivity(intent);

                }
            }
            return true;
        case 9:
            super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            if (pSceneTouchEvent.isActionDown()) {
        
                Uri uri = Uri.parse("market://details?id=com.privanex.pistol&referrer=utm_source%3Dapps%26utm_term%3Dhair_clipper%26utm_campaign%3Ddirect");

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                PackageManager packageManager = menu.activity.getPackageManager();

                List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                boolean isIntentSafe = activities.size() > 0; 
                if (isIntentSafe == true) {
                    menu.activity.startActivity(intent);

                }
            }
            return true;
        case 10:
            super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            if (pSceneTouchEvent.isActionDown()) {
        
                Uri uri = Uri.parse("market://details?id=com.privanex.airhorn&referrer=utm_source%3Dapps%26utm_term%3Dhair_clipper%26utm_campaign%3Ddirect");

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                PackageManager packageManager = menu.activity.getPackageManager();

                List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                boolean isIntentSafe = activities.size() > 0; 
                if (isIntentSafe == true) {
                    menu.activity.startActivity(intent);

                }
            }
            return true;
        case 11:
            super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            if (pSceneTouchEvent.isActionDown()) {
        
                // Last of the store-listing cases; action 12 handles the social page instead.
                Uri uri = Uri.parse("market://details?id=com.privanex.stungun&referrer=utm_source%3Dapps%26utm_term%3Dhair_clipper%26utm_campaign%3Ddirect");

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                PackageManager packageManager = menu.activity.getPackageManager();

                List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                boolean isIntentSafe = activities.size() > 0; 
                if (isIntentSafe == true) {
                    menu.activity.startActivity(intent);

                }
            }
            return true;
        case 12:
            super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            if (pSceneTouchEvent.isActionDown()) {
             // open the page in the Facebook app if installed, otherwise in the browser
             try {

                    // getPackageInfo throws NameNotFoundException when the app is not installed,
                    // which skips both deep links and sends control to the outer catch and the
                    // browser.
                    int versionCode = menu.activity.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
                    if (versionCode >= 3002850) { 
                        Uri uri = Uri.parse("fb://facewebmodal/f?href=" + "https://www.facebook.com/pages/ExampleStudio/YOUR_PAGE_ID");
                    
                     menu.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    
                    }   else { 
                        
                        try {
                            // The package lookup is repeated, so a missing package throws here
                            // before the profile link is tried.
                            menu.activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                            Log.d("MYLOG", "1");
                         menu.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/YOUR_PAGE_ID")));
                         
                        } catch (Exception e) {
                            Log.d("MYLOG", "2");
                            // This fallback has no catch of its own. If nothing handles it, the
                            // exception reaches the outer catch, which tries the browser again.
                            menu.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/pages/ExampleStudio/YOUR_PAGE_ID")));

                        } 
                    
                    }
                    
                } catch (Exception e) {
                    // A missing app or a deep link it can't open falls back to the browser. A failed
                    // browser launch is swallowed, so the menu stays as it is.
                    try {
                        menu.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/pages/ExampleStudio/YOUR_PAGE_ID"))); 
                    } catch (Exception e2) {

                    } 
                } 
            }
            return true;
			
		// Any action outside 0 to 12 opens the web profile. A launch failure, such as no browser
		// to handle the URL, is caught and ignored.
		default:
			super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			if (pSceneTouchEvent.isActionDown()) {
				try {
					menu.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/examplestudio"))); 
				} catch (Exception e) {

				} 
			}
			return true;
		}
	}
}
