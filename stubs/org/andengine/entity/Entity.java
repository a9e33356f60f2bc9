// Stand-in for the AndEngine class Entity: position, size, scale, colour, alpha, visibility, z-order, children, modifiers (no drawing).
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

public class Entity implements IEntity, ITouchArea {
	protected float mX;
	protected float mY;
	protected float mWidth;
	protected float mHeight;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mScaleCenterX;
	private float mScaleCenterY;
	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private float mAlpha = 1;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private int mZIndex;
	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() { return this.mX; }
	public float getY() { return this.mY; }
	public void setX(final float pX) { this.mX = pX; }
	public void setY(final float pY) { this.mY = pY; }

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getWidth() { return this.mWidth; }
	public float getHeight() { return this.mHeight; }

	public void setSize(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public void setScale(final float pScale) { this.setScale(pScale, pScale); }

	public void setScale(final float pScaleX, final float pScaleY) {
		this.mScaleX = pScaleX;
		this.mScaleY = pScaleY;
	}

	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
		this.mScaleCenterX = pScaleCenterX;
		this.mScaleCenterY = pScaleCenterY;
	}

	/**
	 * Empty here; AndEngine's Entity stores the skew centre and uses it in its transform.
	 */
	public void setSkewCenter(final float pSkewCenterX, final float pSkewCenterY) {
	}

	public float getRed() { return this.mRed; }
	public float getAlpha() { return this.mAlpha; }
	public void setAlpha(final float pAlpha) { this.mAlpha = pAlpha; }

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.setColor(pRed, pGreen, pBlue);
		this.mAlpha = pAlpha;
	}

	public void setColor(final Color pColor) {
		this.setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), pColor.getAlpha());
	}

	public void setVisible(final boolean pVisible) { this.mVisible = pVisible; }
	public void setIgnoreUpdate(final boolean pIgnoreUpdate) { this.mIgnoreUpdate = pIgnoreUpdate; }
	public int getZIndex() { return this.mZIndex; }
	public void setZIndex(final int pZIndex) { this.mZIndex = pZIndex; }

	public IEntity getParent() { return this.mParent; }
	public void setParent(final IEntity pEntity) { this.mParent = pEntity; }
	public boolean hasParent() { return this.mParent != null; }
	public int getChildCount() { return this.mChildren.size(); }
	public IEntity getChildByIndex(final int pIndex) { return this.mChildren.get(pIndex); }

	public void attachChild(final IEntity pEntity) {
		if (pEntity.hasParent()) {
			throw new IllegalStateException("The entity " + pEntity + " already has a parent: " + pEntity.getParent());
		}
		this.mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	/** Stable sort by z-index: children are drawn (and touched from the top) in this order. */
	public void sortChildren() {
		Collections.sort(this.mChildren, new Comparator<IEntity>() {
			@Override
			public int compare(final IEntity pA, final IEntity pB) {
				return Integer.compare(pA.getZIndex(), pB.getZIndex());
			}
		});
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) { this.mEntityModifiers.add(pEntityModifier); }
	public boolean unregisterEntityModifier(final IEntityModifier pEntityModifier) { return this.mEntityModifiers.remove(pEntityModifier); }

	public void onUpdate(final float pSecondsElapsed) {
		if (!this.mIgnoreUpdate) {
			this.onManagedUpdate(pSecondsElapsed);
		}
	}

	/** Modifiers (a finished one is removed), then children; each over a copy, so callbacks may change the lists. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier modifier : this.mEntityModifiers.toArray(new IEntityModifier[0])) {
			if (this.mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished() && modifier.isAutoUnregisterWhenFinished()) {
					this.mEntityModifiers.remove(modifier);
				}
			}
		}
		for (final IEntity child : this.mChildren.toArray(new IEntity[0])) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** Local point to scene point: scaled about the scale centre, moved by the position, then by each parent. */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		// Only scale and position count here; AndEngine's transform also applies rotation and
		// skew.
		final float x = this.mX + this.mScaleCenterX + (pX - this.mScaleCenterX) * this.mScaleX;
		final float y = this.mY + this.mScaleCenterY + (pY - this.mScaleCenterY) * this.mScaleY;
		return this.mParent == null ? new float[] { x, y } : this.mParent.convertLocalToSceneCoordinates(x, y);
	}

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] p = this.mParent == null ? new float[] { pX, pY } : this.mParent.convertSceneToLocalCoordinates(pX, pY);
		// The inverse likewise leaves out rotation and skew, which AndEngine's conversion undoes.
		return new float[] { this.mScaleCenterX + (p[0] - this.mX - this.mScaleCenterX) / this.mScaleX,
				this.mScaleCenterY + (p[1] - this.mY - this.mScaleCenterY) / this.mScaleY };
	}

	/** The axis-aligned box in scene coordinates: { left, top, right, bottom }. */
	public static float[] getSceneBox(final IEntity pEntity) {
		final float[] a = pEntity.convertLocalToSceneCoordinates(0, 0);
		final float[] b = pEntity.convertLocalToSceneCoordinates(pEntity.getWidth(), pEntity.getHeight());
		return new float[] { Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]) };
	}

	public boolean contains(final float pX, final float pY) {
		final float[] box = getSceneBox(this);
		return pX >= box[0] && pX <= box[2] && pY >= box[1] && pY <= box[3];
	}

	public boolean collidesWith(final IEntity pOther) {
		final float[] a = getSceneBox(this);
		final float[] b = getSceneBox(pOther);
		return a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	/** Never called: nothing is rendered. */
	protected void preDraw(final GLState pGLState, final Camera pCamera) {
	}

	@Override
	public String toString() {
		return String.format(Locale.US, "%s(x=%.1f y=%.1f w=%.1f h=%.1f scale=%.2f,%.2f rgb=%.2f,%.2f,%.2f alpha=%.2f z=%d%s)",
				this.getClass().getSimpleName(), this.mX, this.mY, this.mWidth, this.mHeight, this.mScaleX, this.mScaleY,
				this.mRed, this.mGreen, this.mBlue, this.mAlpha, this.mZIndex, this.mVisible ? "" : " hidden");
	}
}
