/* Stand-in for AndEngine's Background: what a scene shows behind its children. Nothing is drawn, so it holds nothing. */
package org.andengine.entity.scene.background;

public class Background {
}
