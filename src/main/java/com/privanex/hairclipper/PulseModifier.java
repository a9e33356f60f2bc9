/*
 * A ScaleModifier that keeps a menu button pulsing by chaining to a partner when it finishes.
 * onModifierFinished passes to startNextModifier, which by variant resets one of four modifiers
 * held by menu and registers it again. Variants 0 and 1 drive playButton, and 2 and any other
 * value drive moreGamesButton. Start events go through notifyStarted to the superclass handler
 * unchanged.
 */
package com.privanex.hairclipper;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

class PulseModifier extends ScaleModifier {

	public final int variant;
	final MainMenuScene menu;
	
	public PulseModifier(MainMenuScene menu,float pDuration, float pFromScale, float pToScale, MainActivity activity, int variant) {
		super(pDuration, pFromScale, pToScale);
		
		this.variant = variant;
		this.menu = menu;
		
		
	}
	
	// restarts the counterpart scale step so the button keeps pulsing
	protected void startNextModifier(IEntity pItem) {
		switch (variant) {
		case 0:
			
			// The arguments are duration, then from and to scale for X, then for Y. Here
			// idleModifier goes from 1 down to 0.9 on both axes over 0.5 s. Resetting lets the
			// same instance be registered again on each cycle.
			menu.idleModifier.reset(0.5f, 1, 0.9f, 1, 0.9f);
			
			menu.playButton.registerEntityModifier(menu.idleModifier );
			
			super.onModifierFinished(pItem);
			
	    	
			break;	
		case 1:
			
			// playModifier grows from 0.9 back to 1, undoing the idle shrink.
			menu.playModifier.reset(0.5f, 0.9f, 1, 0.9f, 1);
			
			menu.playButton.registerEntityModifier(menu.playModifier );
			
			super.onModifierFinished(pItem);
			
    	
	    	break;	
		case 2:
			
			// The more-games button pulses between 0.8 and 0.72, and the default case reverses
			// that range.
			menu.adModifier.reset(0.5f, 0.8f, 0.72f, 0.8f, 0.72f);
			
			menu.moreGamesButton.registerEntityModifier(menu.adModifier);
			
			super.onModifierFinished(pItem);
			
	    	
	    	
	    	break;	

		default:
			
			menu.moreGamesModifier.reset(0.5f, 0.72f, 0.8f, 0.72f, 0.8f);
		
			menu.moreGamesButton.registerEntityModifier(menu.moreGamesModifier );
			
			super.onModifierFinished(pItem);
			  
			break;
		}
			  
	}
	
	protected void notifyStarted(IEntity pItem) {
		switch (variant) {
		case 0:
			super.onModifierStarted(pItem);
			   
			break;	
		case 1:
			super.onModifierStarted(pItem);
	    	
	    	break;	
		case 2:
			super.onModifierStarted(pItem);
	    	
	    	break;	

		default:
			super.onModifierStarted(pItem);
			  
			break;
		}
			  
	}
	
	@Override
		protected void onModifierFinished(IEntity pItem){
		    switch (variant) {
			case 0:
				startNextModifier(pItem);
			break;	
			case 1:
				startNextModifier(pItem);
		    	break;	
			case 2:
				startNextModifier(pItem);
		    	
		    	break;	

			default:
				startNextModifier(pItem);
			  
				break;
			}
			  
		}
	
	@Override
	protected void onModifierStarted(IEntity pItem) {
		switch (variant) {
		case 0:
			notifyStarted(pItem);
		break;	
		case 1:
			notifyStarted(pItem);
	    	break;	
		case 2:
			notifyStarted(pItem);
	    	
	    	break;	

		default:
			notifyStarted(pItem);
		  
			break;
		}
		  
	}
}
