// Stand-in for the AndEngine interface IEntity: a node of the scene graph.
package org.andengine.entity;

public interface IEntity {
	void setPosition(float pX, float pY);
	float getWidth();
	float getHeight();
	void setScale(float pScaleX, float pScaleY);
	void setAlpha(float pAlpha);
	int getZIndex();

	IEntity getParent();
	void setParent(IEntity pEntity);
	boolean hasParent();
	int getChildCount();
	IEntity getChildByIndex(int pIndex);
	void onUpdate(float pSecondsElapsed);

	float[] convertLocalToSceneCoordinates(float pX, float pY);
	float[] convertSceneToLocalCoordinates(float pX, float pY);
}
