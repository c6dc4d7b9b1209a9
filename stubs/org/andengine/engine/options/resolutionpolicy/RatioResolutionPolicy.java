/* Stand-in for AndEngine's RatioResolutionPolicy: nothing is rendered, so it is a plain value. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	public RatioResolutionPolicy(float pRatioWidth, float pRatioHeight) {
	}
}
