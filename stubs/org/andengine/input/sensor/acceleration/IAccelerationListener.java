/* Stand-in for AndEngine's IAccelerationListener: gets the accelerometer's data from BaseGameActivity.enableAccelerationSensor. */
package org.andengine.input.sensor.acceleration;

public interface IAccelerationListener {

	void onAccelerationAccuracyChanged(AccelerationData pAccelerationData);

	void onAccelerationChanged(AccelerationData pAccelerationData);
}
