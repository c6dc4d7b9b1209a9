/* Stand-in for AndEngine's IEntity: a node of the scene tree; onUpdate is one tick of it and its children. */
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;

public interface IEntity extends IUpdateHandler {

	float getX();

	float getY();

	void setPosition(float pX, float pY);

	void setRotation(float pRotation);

	/** Unscaled size; 0 for entities without one. */
	float getWidth();

	float getHeight();

	float getAlpha();

	void setAlpha(float pAlpha);

	void setScale(float pScale);

	void setVisible(boolean pVisible);

	IEntity getParent();

	void setParent(IEntity pParent);

	IEntity getChildByIndex(int pIndex);

	boolean detachChild(IEntity pEntity);
}
