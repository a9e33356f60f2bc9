/*
 * Runs a portrait AndEngine hair clipper game inside a FrameLayout and manages ads from AdMob,
 * Unity Ads, AppBrain and in-game house-ad scenes. The engine callbacks run in order:
 * onCreateEngineOptions, onCreateResources (loading texture only), onCreateScene (LoadingScreen)
 * and onPopulateScene, which reads consentMode, starts a ConfigFetchThread and arms a splash
 * timer. The current scene is tracked as the string currentSceneName, which onBackPressed,
 * restoreScene and refreshAdsForScene branch on. The stored consentMode (0 to 3) decides which ad
 * requests are built and which privacy extras they carry. Ready and loaded flags read here decide
 * which ad is shown when tryShowInterstitial or showAdsForScene runs.
 */
package com.privanex.hairclipper;

import adinit.AdNetworkSetup;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import loading.LoadingScreen;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.andengine.util.modifier.ease.EaseCubicOut;
import org.andengine.util.modifier.ease.IEaseFunction;

import overlay.AdPanel;

public class MainActivity extends BaseGameActivity  {

	/**
	 * Null until onCreateEngineOptions assigns this, so initAppBrain, updateBanner and
	 * createScenes, which pass it on, must run after that callback.
	 */
	BaseGameActivity activity;

	 Camera camera;

	private BuildableBitmapTextureAtlas weaponsAtlas;
	ITiledTextureRegion weaponsTiles;

	private BuildableBitmapTextureAtlas lockAtlas;
	ITiledTextureRegion lockTiles;

	public ITextureRegion textureRegionY;
	public ITextureRegion textureRegionZ;
	public ITextureRegion textureRegionA;
	public ITextureRegion textureRegionB;
	public ITextureRegion textureRegionC;
	public ITextureRegion textureRegionD;
	public ITextureRegion textureRegionE;
	public ITextureRegion textureRegionF;
	public ITextureRegion textureRegionG;
	public ITextureRegion textureRegionH;
	public ITextureRegion textureRegionI;
	public ITextureRegion textureRegionJ;
	public ITextureRegion textureRegionK;
	public ITextureRegion textureRegionL;
	public ITextureRegion textureRegionM;
	public ITextureRegion textureRegionN;
	public ITextureRegion textureRegionO;
	ITextureRegion textureRegionPrimary;
	ITextureRegion textureRegionSecondary;
	
	public ITextureRegion loadingTextureRegion;
	EngineOptions engineOptions;
	VertexBufferObjectManager vertexBufferObjectManager;
	/**
	 * Length of gameScenes; createScenes fills exactly indexes 0 and 1.
	 */
	int sceneCount =2;
	/**
	 * Index into gameScenes used by restoreScene, onBackPressed and onPause; it must stay below
	 * sceneCount.
	 */
	int currentSceneIndex = 0;
	
	HairControlScene[] gameScenes;
	MainMenuScene startScene;
	HomeAdsScene homeAdsScene;
	LevelSelectScene optionsScene;
	LoadingScene loadingInGameScene;
	PauseScene pauseScene;
	LoadingScreen loadScene;
	com.appbrain.InterstitialBuilder appBrainInterstitial;

	Sound keySound;
	Sound unlockSound;
	
	SharedPreferences preferences;
	boolean soundEnabled = true;
	final Random random = new Random();
	/**
	 * Persisted under the key "alertShowen"; loadPreferences and savePreferences must keep that
	 * spelling.
	 */
	int alertShownCount = 0; 
	 boolean feedbackShown = false;
	
	IFont font;
	/**
	 * Starts at 1, is incremented by each showInterstitialIfDue call and is reset to 0 when
	 * tryShowInterstitial shows a house ad.
	 */
	int interstitialCounter = 1;
	boolean interstitialReady = false;
	boolean paused = false;
	
	IEaseFunction easeFunction = EaseBackOut
			.getInstance();

	IEaseFunction easeFunction2 = EaseCubicOut
			.getInstance();
	/**
	 * Scene name string compared by value throughout; a name with no matching branch makes
	 * onBackPressed do nothing.
	 */
	String currentSceneName = "loadingScene";
	float titleY = 160;
	long lastInterstitialTime = 0;
	/**
	 * Minimum gap of 15000 ms (15 seconds) that showInterstitialIfDue requires since
	 * lastInterstitialTime.
	 */
	long interstitialIntervalMs = 15000;
	AdRequest interstitialRequest;
	boolean vibrationEnabled = true;
	FirebaseRemoteConfig remoteConfig;
	AdPanel homeBanner;
	/**
	 * Target that restoreScene switches to: "gameScene", "optionsScene", or any other value for
	 * the start scene.
	 */
	String restoredSceneName = "gameScene";
	Vibrator vibrator;

	FirebaseAnalytics analytics;
	/**
	 * Read from preferences. 0 means no choice stored and no AdMob request is built; 1 sends plain
	 * requests; 2 adds npa and rdp; 3 also tags under-age consent.
	 */
	int consentMode = 0;
	boolean interstitialLoaded = false;
	boolean adViewLoaded = false;
	boolean unityAdsAvailable = false;
	boolean bannerPending = false;
	boolean unityInitialized = false;
	/**
	 * Passed both to the global RequestConfiguration and to the extras of each banner and
	 * interstitial request.
	 */
	String maxAdContentRating = "G";
	boolean promoEnabled = false;
	boolean personalizedAdsAllowed = true;
	boolean unityBannerLoaded = false;
	boolean homeBannerPending = false;
	/**
	 * Raw list of scene names filled by setupAdView and scanned by refreshAdsForScene.
	 */
	protected ArrayList bannerScenes = new ArrayList();
	int moreButtonMode = 2;
	FrameLayout rootLayout;
	boolean unityVideoPending = false;
	boolean rewardedReady = false;
	/**
	 * These three modes are handed to the house-ad loader and the home banner only inside
	 * createScenes, so they must be set before it runs.
	 */
	int homeInterstitialButtonMode = 0;
	int homeInterstitialOfflineMode = 0;
	int homeBannerOfflineMode = 1;
	InterstitialAd interstitialAd;
	AdView adView;
	BannerView unityBanner;
	
	AdRequest bannerRequest;
	
	
	/**
	 * Acts only when the current scene name is listed in bannerScenes, which setupAdView fills.
	 * Before that runs, the list is empty and this does nothing. break makes the ads refresh once
	 * even if a name is listed twice.
	 */
	static void refreshAdsForScene(MainActivity activity) {
		for (int i = 0; i < activity.bannerScenes.size(); i++) {
			if (activity.currentSceneName.equals(activity.bannerScenes.get(i))) {
				
				
				activity.hideBanners();
				activity.showAdsForScene();
				break;
			}
		};
		
	}

/**
 * The loading animation starts only when the engine and the LoadingScreen both exist. The config
 * thread gets 1 here, while onPopulateScene starts one with 0.
 */
public void startAdLoading() {
	
	UiDispatchThread uiThread = new UiDispatchThread(this);
	uiThread.start();
	if (mEngine != null && loadScene != null ) {
	     loadScene.startAnimation();
	}
	
	ConfigFetchThread configThread = new ConfigFetchThread(this, 1);
	configThread.start();
	
}
	
	/**
	 * Any exception stops the sequence silently, so appBrainInterstitial can stay null or be
	 * created but not preloaded; tryShowInterstitial checks it for null.
	 */
	public void initAppBrain() {
		try {
			 AdNetworkSetup.init(this);
			 
			  appBrainInterstitial = com.appbrain.InterstitialBuilder.create();
			  appBrainInterstitial.setListener(new AdCallbackHandler(this, 7));
			  // Preloads using the activity field, which is set in onCreateEngineOptions.
			  appBrainInterstitial.preload(activity);
			  
	    } catch (Exception e) {
	    	
	    }     
	}

	
	
	
	/**
	 * Registers the two scenes for refreshAdsForScene, creates an invisible AdView sized as an
	 * adaptive anchored banner and adds it to rootLayout, which onCreate must have set.
	 */
	public void setupAdView() {
		bannerScenes.add("startScene");
		bannerScenes.add("optionsScene");
		
		
		
	
		adView = new AdView(this);
		adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
		adView.setVisibility(View.INVISIBLE);
		
		
		Display adDisplay = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics ();
		adDisplay.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float heightPixels = outMetrics.heightPixels;
		float density = outMetrics.density;

		float adWidth = widthPixels;
		// Ad width in dp; landscape screens use 80% of the width.
		int adWidthScreen = (int) (adWidth / density * (widthPixels > heightPixels ? 0.8f : 1.0f));
		
		
		AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerSize(this, adWidthScreen);
		adView.setAdSize(adSize);
		
		
		// With consentMode 0 no request is made here; a later loadBanner call does it after
		// consent is stored.
		if(consentMode > 0 ) loadBanner();
		
		adView.setAdListener(new BannerAdListener(this));
			
		FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
	                 FrameLayout.LayoutParams.WRAP_CONTENT,
	                 FrameLayout.LayoutParams.WRAP_CONTENT,
	                 Gravity.TOP | Gravity.CENTER_HORIZONTAL);
	    // Added after the render surface from onCreate, so in the FrameLayout it is drawn above
	    // the game view at the top centre.
	    rootLayout.addView(adView, adParams);
	    // Keeps the banner's child views from taking focus.
	    adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

	}
	
	
	public void loadInterstitialIfConsented() {
		  if (consentMode>0) {
			  loadInterstitial();
		  }
	  }

	
	
	/**
	 * Three states: Unity not ready and not initialized starts initUnityAds and marks the banner
	 * pending; initialized but not ready only marks it pending; ready builds and attaches a 320x50
	 * "banner" placement.
	 */
	public void updateBanner() {
		
		if(!unityAdsAvailable && !unityInitialized) {
			bannerPending = true;
			// initUnityAds sets unityInitialized only for consentMode 1 or 2, so under other modes
			// each call takes this branch again.
			initUnityAds();
			return ;
		}
		
		
		if(!unityAdsAvailable && unityInitialized) {
			
			bannerPending = true;
			return ;
		}
		
		if(unityAdsAvailable) {
			
			bannerPending = false;
			unityBanner = new BannerView(activity, "banner", new UnityBannerSize(320, 50));
			unityBanner.setListener(new AdCallbackHandler(this, 10));
			unityBanner.setVisibility(View.INVISIBLE);
			// Loaded while invisible; showAdsForScene shows it only after unityBannerLoaded is
			// set.
			unityBanner.load();	
			
			FrameLayout.LayoutParams unityBannerParams = new FrameLayout.LayoutParams(
					 FrameLayout.LayoutParams.WRAP_CONTENT,
				     FrameLayout.LayoutParams.WRAP_CONTENT,
		                 Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			
			// A View can belong to only one parent and addView throws otherwise, so any previous
			// parent is detached first.
			if (unityBanner.getParent() != null) {
			    ((ViewGroup) unityBanner.getParent()).removeView(unityBanner);
			}
			 rootLayout.addView(unityBanner, unityBannerParams);
    		return ;
			
		}

	}
	
	/**
	 * Turns a two-digit hex colour component into the 0..1 range: "80" gives 128 / 255 = 0.502 and
	 * "ff" gives 1.0. Non-hex text throws NumberFormatException.
	 */
	public  float parseHexComponent(String hex) {
	    return Integer.parseInt(hex, 16) / 255f;
	}
	
/**
 * Tries ad sources in priority order: the loaded AdMob interstitial, then a rewarded ad when
 * consentMode is below 3, then the first or second house ad, then AppBrain. When none apply,
 * nothing changes and the current scene stays.
 */
public void tryShowInterstitial() {
		
		// Nothing is shown while the activity is paused; onPause and onResume keep this flag.
		if (paused) return;
		
		if (interstitialAd != null && interstitialReady) {
			
			  // The interstitial is shown through ActivityUiTask on the UI thread, since the ad
			  // SDK must be called there.
			  runOnUiThread(new ActivityUiTask(this, 0));
			 
			
		}
		else if(rewardedReady && consentMode < 3 ) {
			runOnUiThread(new AdShowTask(this, 0));
			
		}
		else {
			
		
			if(homeAdsScene != null && homeAdsScene.isLoaded()) {
			  homeAdsScene.loader.showFirst();
			  homeAdsScene.startPulse();
			  mEngine.setScene(homeAdsScene);
			  currentSceneName = "homeAdsScene";
			  // Only the house-ad branches reset the counter; the AdMob, rewarded and AppBrain
			  // branches leave it as it is.
			  interstitialCounter = 0;
			}
			else if(homeAdsScene != null && homeAdsScene.loader.hasSecond()) {
					  
					  homeAdsScene.loader.showSecond();
					  homeAdsScene.startPulse();
					  mEngine.setScene(homeAdsScene);
					  currentSceneName = "homeAdsScene";
					  interstitialCounter = 0;
				  }
			else  if(appBrainInterstitial != null && consentMode < 3 ) {
				 
					  
					  // AppBrain is used for consentMode 0, 1 and 2, and a house-ad load is
					  // started alongside it for the next call.
					  appBrainInterstitial.show(this);
					  if (homeAdsScene != null ) {
						  // Starts a house-ad load only when the loader is neither loaded nor
						  // loading, so a load already running is not restarted.
						  if(!homeAdsScene.isLoaded()&& !homeAdsScene.isLoading()) {
							  homeAdsScene.loader.load();
						  }
					  }
				}
			
		}
		
}

public  void initGoogleAds() {

	List testDevices = Arrays.asList( new String[] {
			"EA4FA780E67D7F075E0A48C0C6E3FD5A", 
			"3152E69770E7FB78AF14A877BEE251D3",
			"619E30A1F6270F62977852F290B82703"});
	
	// Stays null for consentMode 0 or any value outside 1 to 3, so the global MobileAds
	// configuration is then left unchanged.
	RequestConfiguration requestConfiguration = null;
	if (consentMode == 1 || consentMode == 2) {
		RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
		builder.setMaxAdContentRating(maxAdContentRating);

		 requestConfiguration = builder.build();
	} else if (consentMode == 3) {

		RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
		builder.setMaxAdContentRating(maxAdContentRating);

		// Mode 3 adds the under-age-of-consent tag on top of the content rating used by modes 1
		// and 2.
		builder.setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE);
		 requestConfiguration = builder.build();
	}

	if(requestConfiguration != null)
	MobileAds.setRequestConfiguration(requestConfiguration);
	
	MobileAdsInitListener listener = new MobileAdsInitListener(this);
	
	
	// Initialization completes asynchronously; MobileAdsInitListener receives the result.
	MobileAds.initialize(this, listener);
}


/**
 * Runs only for consentMode 1 or 2. unityInitialized is set before the asynchronous initialize
 * finishes, which is why updateBanner waits in its second branch until unityAdsAvailable is set.
 */
public	  void initUnityAds() {
	
	if (consentMode > 0 && consentMode < 3) {
		unityInitialized = true;
	MetaData gdpr = new MetaData(this);
	MetaData privacy = new MetaData(this);

	// Mode 1 records consent as true in both GDPR and privacy metadata, mode 2 as false; commit
	// sends both before initialize.
	if (consentMode == 1) {
		 gdpr.set ("gdpr.consent", true);
	     privacy.set ("privacy.consent", true);
	} else 
	if (consentMode == 2) {

		gdpr.set ("gdpr.consent", false);
	     privacy.set ("privacy.consent", false);
	}

	gdpr.commit();
	privacy.commit();

		// The third argument turns test mode off; AssetAdsListener built with 8 receives the
		// result.
		UnityAds.initialize (getApplicationContext(), "YOUR_UNITY_GAME_ID", false, new AssetAdsListener(this, 8));

	}

}
	
	
	
	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// Returns false when there is no active network and true while a connection is up or still
		// being set up.
		return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
	}
	
	 
	 /**
	  * Builds bannerRequest by consentMode: 1 sends only the content rating, 2 adds npa="1" and
	  * rdp=1, 3 also adds the under-age tag. For any other mode bannerRequest keeps its earlier
	  * value, and a null request means no load.
	  */
	 public void loadBanner() {
					Bundle extras = new Bundle();
					extras.putString ("max_ad_content_rating", maxAdContentRating);
					if (consentMode == 1 ) {
					     AdRequest.Builder builder = new AdRequest.Builder();
					     builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
					     bannerRequest =  builder.build();


					} else if (consentMode == 2) {
					    extras.putString ("npa", "1");
					    extras.putInt("rdp", 1);
					    AdRequest.Builder builder = new AdRequest.Builder();
					    builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
					    bannerRequest =  builder.build();

					} else if (consentMode == 3) {
					    extras.putString ("npa", "1");
					    extras.putInt("rdp", 1);
					    extras.putBoolean("tag_for_under_age_of_consent", true);
		
					    AdRequest.Builder builder = new AdRequest.Builder();
					    builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
					    	 bannerRequest = builder.build();

		
					}
					
					if (adView !=null && bannerRequest != null) {
						
						adView.loadAd(bannerRequest);
					
					}

	}
	 
	
	 /**
	  * Builds interstitialRequest by the same consentMode table as loadBanner; AdLoadListener
	  * receives the loaded InterstitialAd or the failure.
	  */
	 public void loadInterstitial() {
					Bundle extras = new Bundle();
					extras.putString ("max_ad_content_rating", maxAdContentRating);
					
					if (consentMode == 1 ) {
					     AdRequest.Builder builder = new AdRequest.Builder();
					     builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
					     interstitialRequest = builder.build();

					} else if (consentMode == 2) {
					    extras.putString ("npa", "1");
					    extras.putInt("rdp", 1);
					    AdRequest.Builder builder = new AdRequest.Builder();
					    builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
					    interstitialRequest = builder.build();

					} else if (consentMode == 3) {
					    extras.putString ("npa", "1");
					    extras.putInt("rdp", 1);
					    extras.putBoolean("tag_for_under_age_of_consent", true);
					    AdRequest.Builder builder = new AdRequest.Builder();
					    builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
					    interstitialRequest = builder.build();

					}
					if(interstitialRequest !=null) {
						InterstitialAd.load(this, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID", interstitialRequest, new AdLoadListener(this));
										
					}

					
	}
	
/**
 * Must run with the engine live because it loads textures and creates sounds from mEngine's sound
 * manager. Nineteen bitmap textures are created, loaded and cut into full-size regions in three
 * passes, followed by the font, two tiled atlases and two sounds.
 */
public void loadTextures() {
		try {

			// Each texture reads its bitmap through the object passed as the second argument; the
			// two helper classes are built with differing integers.
			final ITexture textureY = new BitmapTexture(this.getTextureManager(), new AssetAdsListener(this, 10));
			final ITexture textureZ = new BitmapTexture(this.getTextureManager(), new AdCallbackHandler(this, 11));
			final ITexture textureA = new BitmapTexture(this.getTextureManager(), new AssetAdsListener(this, 11));

			
			final ITexture textureB = new BitmapTexture(this.getTextureManager(), new AdCallbackHandler(this, 12));

			final ITexture textureC = new BitmapTexture(this.getTextureManager(), new AssetAdsListener(this, 12));
			final ITexture textureD = new BitmapTexture(this.getTextureManager(), new AdCallbackHandler(this, 13));
			final ITexture textureE = new BitmapTexture(this.getTextureManager(), new AssetAdsListener(this, 0));


			final ITexture textureF = new BitmapTexture(this.getTextureManager(), new AdCallbackHandler(this, 0));
			final ITexture textureG = new BitmapTexture(this.getTextureManager(), new AssetAdsListener(this, 1));
			final ITexture textureH = new BitmapTexture(this.getTextureManager(), new AdCallbackHandler(this, 1));
			final ITexture textureI = new BitmapTexture(this.getTextureManager(), new AssetAdsListener(this, 2));

			final ITexture textureJ = new BitmapTexture(this.getTextureManager(), new AdCallbackHandler(this, 2));
			final ITexture textureK = new BitmapTexture(this.getTextureManager(), new AssetAdsListener(this, 3));
			final ITexture textureL = new BitmapTexture(this.getTextureManager(), new AdCallbackHandler(this, 3));
			final ITexture textureM = new BitmapTexture(this.getTextureManager(), new AssetAdsListener(this, 4));

			final ITexture textureN = new BitmapTexture(this.getTextureManager(), new AdCallbackHandler(this, 4));
			final ITexture textureP = new BitmapTexture(this.getTextureManager(), new AssetAdsListener(this, 6));
			final ITexture textureR = new BitmapTexture(this.getTextureManager(), new AdCallbackHandler(this, 5));
			final ITexture textureO = new BitmapTexture(this.getTextureManager(), new AssetAdsListener(this, 7));


			
			 
			// An IOException from any load skips the rest of this try block, so every region and
			// the font after the failing texture stay null.
			textureY.load();
			textureZ.load();
			textureA.load();
			textureB.load();
			textureC.load();
			textureD.load();
			textureE.load();


			textureF.load();
			textureG.load();
			textureH.load();
			textureI.load();
			textureJ.load();
			textureK.load();
			textureL.load();


			textureM.load();
			textureN.load();
			textureP.load();
			textureR.load();
			textureO.load();

			
			this.textureRegionY = TextureRegionFactory.extractFromTexture(textureY);
			this.textureRegionZ = TextureRegionFactory.extractFromTexture(textureZ);
			this.textureRegionA = TextureRegionFactory.extractFromTexture(textureA);
			this.textureRegionB = TextureRegionFactory.extractFromTexture(textureB);
			this.textureRegionC = TextureRegionFactory.extractFromTexture(textureC);
			this.textureRegionD = TextureRegionFactory.extractFromTexture(textureD);
			this.textureRegionE = TextureRegionFactory.extractFromTexture(textureE);


			this.textureRegionF = TextureRegionFactory.extractFromTexture(textureF);
			this.textureRegionG = TextureRegionFactory.extractFromTexture(textureG);
			this.textureRegionH = TextureRegionFactory.extractFromTexture(textureH);
			this.textureRegionI = TextureRegionFactory.extractFromTexture(textureI);
			this.textureRegionJ = TextureRegionFactory.extractFromTexture(textureJ);
			this.textureRegionK = TextureRegionFactory.extractFromTexture(textureK);
			this.textureRegionL = TextureRegionFactory.extractFromTexture(textureL);


			this.textureRegionM = TextureRegionFactory.extractFromTexture(textureM);
			this.textureRegionN = TextureRegionFactory.extractFromTexture(textureN);
			this.textureRegionPrimary = TextureRegionFactory.extractFromTexture(textureP);
			this.textureRegionSecondary = TextureRegionFactory.extractFromTexture(textureR);
			this.textureRegionO = TextureRegionFactory.extractFromTexture(textureO);

			final BitmapTextureAtlas bta = new BitmapTextureAtlas(getTextureManager(),
					1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			// The font is rendered at 100 px, antialiased and white, into its own 1024x1024 atlas.
			font = FontFactory.createFromAsset(getFontManager(), bta,
					getAssets(), "gfx/IMPACT.TTF", 100f, true, Color.WHITE);
			font.load();
		} catch (final IOException e) {
			Debug.e(e);
		}
		
		
		this.weaponsAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.DEFAULT);

		BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.weaponsAtlas, this.getAssets(), "gfx/animatedweapons.png");
		

		try {
			// BlackPawn arguments: border spacing 0, spacing between sources 1 px, padding 0.
			this.weaponsAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.weaponsAtlas.load();
			// Splits the sheet into a 2 by 2 grid, giving four frames.
			this.weaponsTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.weaponsAtlas, getAssets(), "gfx/animatedweapons.png", 2, 2);
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		this.lockAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.DEFAULT);

		BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.lockAtlas, this.getAssets(), "gfx/lock.png");
		

		try {
			this.lockAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.lockAtlas.load();
			// Splits the lock sheet into 2 columns and 1 row, giving two frames.
			this.lockTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.lockAtlas, getAssets(), "gfx/lock.png", 2, 1);
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		try {
		// A failure here leaves keySound or unlockSound null; only IOException is printed.
		keySound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
				this.getApplicationContext(), "mfx/key.ogg");
		unlockSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
				this.getApplicationContext(), "mfx/unlock.ogg");
		}
		catch (final IOException e) {
			e.printStackTrace();
		} catch (final Exception e) {

		}

	}

/**
 * Needs loadTextures to have run, because homeBanner takes the font and textureRegionN, and the
 * activity field must already be set.
 */
public  void createScenes() {
		
		startScene = new MainMenuScene(this);

		optionsScene = new LevelSelectScene(this);

		pauseScene = new PauseScene(this);
		// Length is sceneCount (2). Index 0 is SwingClipperScene and index 1 is ClipperScene.
		// currentSceneIndex indexes this array.
		gameScenes = new HairControlScene[sceneCount];
		
		
		// Each game scene takes this activity in its constructor, so they are all built before
		// play starts.
		gameScenes[0] = new SwingClipperScene(this);
		gameScenes[1] = new ClipperScene(this);	
		
		loadingInGameScene = new LoadingScene(this);
		
		homeAdsScene = new HomeAdsScene(this);
		// House ads are preloaded when Unity Ads is initialized or promo is enabled, but only when
		// nothing is loaded or loading yet.
		if (unityInitialized && !homeAdsScene.isLoaded() &&  !homeAdsScene.isLoading()) {	
			homeAdsScene.loader.load();
		} else if(promoEnabled) {
			if (homeAdsScene != null && !homeAdsScene.isLoaded() &&  !homeAdsScene.isLoading()) 
			 homeAdsScene.loader.load();
		}
		
		// Button and offline modes reach the house-ad loader only here, so later changes to the
		// fields have no effect on it.
		homeAdsScene.loader.setButtonMode(homeInterstitialButtonMode);
		
		homeAdsScene.loader.setOfflineMode(homeInterstitialOfflineMode);
		homeBanner = new AdPanel(activity, font, textureRegionN, "hair_clipper", new AdCallbackHandler(this, 6));
		homeBanner.setBannerOfflineMode(homeBannerOfflineMode);
		// A home banner requested before the scenes existed (homeBannerPending) is started now.
		if(homeBannerPending) homeBanner.start();
	}

	void loadPreferences() {
		// The keys and defaults here must match savePreferences, which writes the same five
		// values.
		preferences = this.getPreferences(MODE_PRIVATE);
		alertShownCount = preferences.getInt("alertShowen", 0);
		feedbackShown = preferences.getBoolean("feedbackShown", false);
		soundEnabled = preferences.getBoolean("soundEnabled", true);
		vibrationEnabled = preferences.getBoolean("vibrationEnabled", true);
		consentMode = preferences.getInt("consentMode", 0);
	}
	
	/**
	 * Either shows the in-game loading scene and starts DelayedLoadThread with the current time,
	 * or returns straight to restoredSceneName through restoreScene. Example: last shown at 100000
	 * ms and now 112000 ms gives a gap of 12000 ms, below 15000, so the scene is restored.
	 */
	void showInterstitialIfDue() {
		
		final long now = System.currentTimeMillis();
	    
	    final long timeSinceLast = now - lastInterstitialTime;
	    
	    interstitialCounter++;
	    
	    if (interstitialCounter > 0 && timeSinceLast >= interstitialIntervalMs && isNetworkAvailable()) {
	    	
	    	loadingInGameScene.startPulse();
			mEngine.setScene(loadingInGameScene);
			currentSceneName ="loadingInGameScene";
			
			DelayedLoadThread delayedLoad = new DelayedLoadThread(this, now);
				delayedLoad.start();
	    } else {
	        
	    	restoreScene();
	    }
	    
}
	// Stores a record of the shown consent text, the chosen option and the time of choice.
	public void saveConsentResult (String value) {
		   try {
		  preferences = this.getPreferences(MODE_PRIVATE);
		  SharedPreferences.Editor editor = preferences.edit();
		  // get the current date
		  Calendar c = Calendar.getInstance();
		  int year = c.get(Calendar.YEAR);
		  // Calendar.MONTH counts from 0, hence the +1. Parts are not zero-padded, so 9 h 5 min 7
		  // s is stored as "9:5:7".
		  int month = c.get(Calendar.MONTH) + 1;
		  int day = c.get(Calendar.DAY_OF_MONTH);
		  int hour = c.get(Calendar.HOUR_OF_DAY);
		  int minute = c.get(Calendar.MINUTE);
		  int second = c.get(Calendar.SECOND);

		    String pattern1 = "Consent_text: " + getResources().getString(R.string.text_consent_options) + " " + getResources().getString(R.string.text_consent_option_2) + " " + getResources().getString(R.string.text_consent_option_3) + " " + getResources().getString(R.string.consent_option_1) + " Ad_providers: Google, Unity, AppBrain Consent_options: I accept / " + getResources().getString(R.string.text_consent_option_2) + " / " + getResources().getString(R.string.text_consent_option_3) + " Chosen_option: ";
		  String pattern2 = " Date_of_choice_dd.mm.yyyy: " + Integer.toString(day) + "." + Integer.toString(month) + "." + Integer.toString(year) + " ";
		  String pattern3 = "Time_of_choice: " + Integer.toString(hour) + ":" + Integer.toString(minute) + ":" + Integer.toString(second) ;
		  editor.putString("consentResult", (pattern1 + value + pattern2 + pattern3));
		  // commit writes synchronously; any exception while building or saving the text is
		  // dropped and nothing is stored.
		  editor.commit();
		   }
		   catch (Exception e) {
			   
		   }

	}

	void savePreferences() {
		preferences = this.getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("feedbackShown", feedbackShown);
		editor.putBoolean("soundEnabled", soundEnabled);
		editor.putInt("alertShowen", alertShownCount);
		editor.putBoolean("vibrationEnabled", vibrationEnabled);
		editor.putInt("consentMode", consentMode);
		
		// Synchronous write, so the values are on disk before onDestroy continues.
		editor.commit();
	}
	
	
	/**
	 * Normalizes the event name and value by turning spaces into underscores and lowercasing, so
	 * "Level Done" becomes "level_done". A null value throws before the analytics check; a null
	 * analytics logs nothing.
	 */
	public void logAnalyticsEvent(String name, String value ) {
		
		
		final Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "");
		value = value.replace(" ", "_");
		value = value.toLowerCase();
		bundle.putString(FirebaseAnalytics.Param.VALUE, value);	
		if (analytics != null)
		analytics.logEvent(name.replace(" ", "_").toLowerCase(), bundle);
		
	}
	  
	 
	
	public void hideBanners() {
		
		try {
			
			// The ad-network banners are hidden on the UI thread, while homeBanner.hide runs on
			// the calling thread.
			runOnUiThread(new AdShowTask(this, 1));
			
			
			if (homeBanner !=null ) {
			homeBanner.hide();
			}
		}
		catch (final Exception e) {
		}
		
		
	}
	
	@Override
		public void onActivityResult(int arg0, int arg1, Intent arg2)
	{
		super.onActivityResult(arg0, arg1, arg2);
		// Only request code 672491 is handled: ads for the scene are shown and the scene name is
		// set back to "startScene".
		if (arg0 == 672491) {
			
			showAdsForScene();
			currentSceneName = "startScene";
		}
	
	}
	
	

	/**
	 * Back is ignored in "gameScene". The options scene returns to the start scene,
	 * "continueScene" returns to the current game scene, and the start scene shows an exit house
	 * ad when promo is enabled and one is available, otherwise the activity closes. Any other
	 * scene name does nothing and exceptions are dropped.
	 */
	@Override
	public void onBackPressed() {

		try {
		
			if (!currentSceneName.equals("gameScene")) {
		if (currentSceneName.equals("optionsScene")) {

			mEngine.setScene(startScene);

			
			currentSceneName = "startScene";
		}
		
		
		else if (currentSceneName.equals("startScene")) {

					 if (promoEnabled && homeAdsScene !=null ) { 
							hideBanners();
									 if(homeAdsScene.isLoaded()) {
								  
										 homeAdsScene.loader.showFirstOnExit();
										
									  	  mEngine.setScene(homeAdsScene);
									  	  // Setting "promoScene" makes the next back press close
									  	  // the activity.
									  	  homeAdsScene.activity.currentSceneName = "promoScene";
									}
									else if(homeAdsScene.loader.hasSecond()) {
										  
										homeAdsScene.loader.showSecondOnExit();
										  	  
									  	  mEngine.setScene(homeAdsScene);
									  	  homeAdsScene.activity.currentSceneName = "promoScene";
									  }
									 else {
											super.onBackPressed();
										}
							
				} else{
				super.onBackPressed();
				}
		}
		else if (currentSceneName.equals("continueScene")) {
			

			currentSceneName = "gameScene";
			mEngine.setScene(gameScenes[currentSceneIndex]);

		
		}
		else if (currentSceneName.equals("promoScene")) {
			super.onBackPressed();
		}
			
	} }
		catch (final Exception e) {
			
		}



	}
	
	/**
	 * Picks one banner in priority order, then posts ActivityUiTask(2) whenever rootLayout exists.
	 * When the home banner is not loaded but consent allows it, it is loaded only while a network
	 * is available.
	 */
	public void showAdsForScene () {
		
		try {
		// Banner priority: the AdMob banner, then the Unity banner, then the home banner panel.
		// Under consentMode 3, each one needs personalizedAdsAllowed, and the Unity banner is
		// never used.
		if (adView !=null && adViewLoaded && (consentMode<3 || (consentMode==3 && personalizedAdsAllowed))) {
			
			activity.runOnUiThread(new ActivityUiTask(this, 1));
			
		} else if (unityBanner != null && unityBannerLoaded && consentMode<3) {
			
			activity.runOnUiThread(new AdShowTask(this, 2));
			
		}
		else {
			if(homeBanner != null) if (homeBanner.isLoaded() && (consentMode<3 || (consentMode==3 && personalizedAdsAllowed))) {
					homeBanner.show();
					
				}
			else if (homeBanner != null) if (consentMode<3 || (consentMode==3 && personalizedAdsAllowed)) if (isNetworkAvailable()) {
			
					homeBanner.load();
				}
		}
		
		if (this.rootLayout != null ) activity.runOnUiThread(new ActivityUiTask(this, 2));
		
		}
		catch (final Exception e) {
			
		}
		
	}

	 /**
	  * Does nothing before the engine exists. Returning to the game scene shows no banner, while
	  * the options and start scenes call showAdsForScene.
	  */
	 public void restoreScene() {
		if (mEngine != null) {			 
			 if (restoredSceneName.equals ("gameScene")) {
				  mEngine.setScene(gameScenes[currentSceneIndex]);
				  currentSceneName = "gameScene";
				
			}
			 else if (restoredSceneName.equals ("optionsScene")) {
				 
				  mEngine.setScene(optionsScene);
				  currentSceneName = "optionsScene";
				  showAdsForScene();
			 }
			 else
			 {
				 mEngine.setScene(startScene);
				 currentSceneName = "startScene";
				 
				 showAdsForScene();
			 }
		}
		
	}

	

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// rootLayout must hold the render surface before setupAdView or updateBanner add ad views
		// above it.
		rootLayout = findViewById(R.id.adLayout);
		rootLayout.addView(this.mRenderSurfaceView, BaseGameActivity.createSurfaceViewLayoutParams());
		FirebaseApp.initializeApp(this);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		this.activity = this;

		// Fixed 480x800 camera in portrait.
		camera = new Camera(0, 0, 480, 800);
		final ScreenOrientation orientation = ScreenOrientation.PORTRAIT_FIXED;
		
		final RatioResolutionPolicy resolutionPolicy; 
		
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
         // Screen width over height: 1080 / 1920 gives 0.5625, which RatioResolutionPolicy uses to
         // size the render surface.
         float widthInInches = (float) metrics.widthPixels / metrics.heightPixels; 
		
			resolutionPolicy = new RatioResolutionPolicy(widthInInches);

		 // The first argument makes the engine run full screen; music and sound are both enabled.
		 engineOptions = new EngineOptions(true, orientation, resolutionPolicy, camera);
		 engineOptions.getAudioOptions().setNeedsMusic(true);
		 engineOptions.getAudioOptions().setNeedsSound(true);
		return engineOptions;
	}

	

	@Override
	public void onCreateResources(final IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) {
		try {

			final ITexture loadingTexture = new BitmapTexture(this.getTextureManager(), new AssetAdsListener(this, 5));
			
			 
			loadingTexture.load();

			this.loadingTextureRegion = TextureRegionFactory.extractFromTexture(loadingTexture);


			
		} catch (final IOException e) {
			Debug.e(e);
		}
		// Called even after an IOException, so the engine continues and loadingTextureRegion may
		// stay null.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(final IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		// Kept in loadScene so startAdLoading and onPopulateScene can start its animation.
		loadScene = new LoadingScreen(this);
		pOnCreateSceneCallback.onCreateSceneFinished(loadScene);
	}

	
	

	

	@Override
	public void onDestroy() {
		// The ad view is destroyed and preferences saved before super.onDestroy tears down the
		// engine.
		if (adView != null) {
			adView.destroy();
					}

		savePreferences();
		super.onDestroy();
	}
	
	
	@Override
	public void onPause() {
		// Set first so tryShowInterstitial refuses to show ads from here on.
		paused = true;
		try {
			camera.set(0, 0, 480, 800);
			  // Before createScenes runs, gameScenes is null; the resulting exception is caught
			  // and dropped.
			  gameScenes[currentSceneIndex].resetState();
		}
		catch (final Exception e) {
			
		}
		if (adView != null) {
			adView.pause();
			}
		
		super.onPause();
	}
	
	@Override
	public void onPopulateScene(final Scene pScene, final IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) {
		preferences = this.getPreferences(MODE_PRIVATE);
		// consentMode is re-read directly from preferences because loadPreferences may not have
		// run yet.
		consentMode = preferences.getInt("consentMode", 0);
		ConfigFetchThread configThread = new ConfigFetchThread(this, 0);
		configThread.start();
		
		// Splash stays longer once a consent choice exists.
		float splashTimer = 1;
		if (consentMode != 0) {
			loadScene.startAnimation();
			
			// A stored consent choice also starts the loading animation.
			splashTimer = 3;
		} 
		// AdCallbackHandler built with 9 runs once when the 1 s or 3 s timer fires.
		mEngine.registerUpdateHandler(new TimerHandler(splashTimer,  new AdCallbackHandler(this, 9)));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
		
	}
	@Override
	public void onResume() {
		// Cleared before the ad view resumes, so tryShowInterstitial works again.
		paused = false;
		
		if(adView != null)
		{
			adView.resume();
			
			
		}
		super.onResume();
	}
	
	@Override
	public synchronized void onResumeGame() {
		
		// Resuming the game is skipped until the engine exists.
		if (mEngine != null) { 
		super.onResumeGame();
		}
		
	}	
	
    @Override
    protected void onStart() {
        super.onStart();

    }
    
    

    @Override
    protected void onStop() {
        super.onStop();
    }
	
}
