// Stand-in for the AndEngine class Scene: root entity with touch areas and a scene touch listener (its background is not kept: nothing is drawn).
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private final HashMap<Integer, ITouchArea> mTouchAreaBindings = new HashMap<Integer, ITouchArea>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private boolean mOnAreaTouchTraversalFrontToBack = true;

	public Scene() {
	}

	public void setBackground(final Background pBackground) { }
	public void setOnSceneTouchListener(final IOnSceneTouchListener pListener) { this.mOnSceneTouchListener = pListener; }
	public void registerTouchArea(final ITouchArea pTouchArea) { this.mTouchAreas.add(pTouchArea); }

	/** When set, the area that took an ACTION_DOWN gets that pointer's following actions first, wherever they are. */
	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
		this.mTouchAreaBindingOnActionDownEnabled = pEnabled;
		if (!pEnabled) {
			this.mTouchAreaBindings.clear();
		}
	}

	/**
	 * A touch in scene coordinates: a bound area first (see binding), then the touch areas whose box holds the
	 * point in traversal order until one returns true from onAreaTouched, then the scene touch listener.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final int pointer = pSceneTouchEvent.getPointerID();
		if (this.mTouchAreaBindingOnActionDownEnabled && !pSceneTouchEvent.isActionDown()) {
			final ITouchArea bound = this.mTouchAreaBindings.get(pointer);
			if (bound != null) {
				if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
					this.mTouchAreaBindings.remove(pointer);
				}
				if (this.touchArea(bound, pSceneTouchEvent)) {
					return true;
				}
			}
		}
		for (final ITouchArea area : this.getTouchAreasInTraversalOrder()) {
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && this.touchArea(area, pSceneTouchEvent)) {
				if (this.mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()) {
					this.mTouchAreaBindings.put(pointer, area);
				}
				return true;
			}
		}
		return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	private boolean touchArea(final ITouchArea pTouchArea, final TouchEvent pSceneTouchEvent) {
		final float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}

	/** The touch areas ordered by their place in the drawing order of this scene's tree (areas outside the tree come last). */
	public List<ITouchArea> getTouchAreasInTraversalOrder() {
		final IdentityHashMap<Object, Integer> drawOrder = new IdentityHashMap<Object, Integer>();
		numberInDrawOrder(this, drawOrder);
		final List<ITouchArea> areas = new ArrayList<ITouchArea>(this.mTouchAreas);
		// Here the order is always front to back, with areas sorted by their place in this scene's
		// entity tree; AndEngine's Scene instead walks its touch areas in the order they were
		// registered, by default first registered first, and has setters to reverse that.
		final int sign = this.mOnAreaTouchTraversalFrontToBack ? -1 : 1;
		Collections.sort(areas, new Comparator<ITouchArea>() {
			@Override
			public int compare(final ITouchArea pA, final ITouchArea pB) {
				return sign * Integer.compare(order(pA), order(pB));
			}

			private int order(final ITouchArea pArea) {
				final Integer order = drawOrder.get(pArea);
				return order != null ? order : (sign < 0 ? -1 : Integer.MAX_VALUE);
			}
		});
		return areas;
	}

	private static void numberInDrawOrder(final IEntity pEntity, final IdentityHashMap<Object, Integer> pOrder) {
		pOrder.put(pEntity, pOrder.size());
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			numberInDrawOrder(pEntity.getChildByIndex(i), pOrder);
		}
	}
}
