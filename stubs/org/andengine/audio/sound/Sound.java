/* Stand-in for AndEngine's Sound: play() makes no sound, the sound device is a host. */
package org.andengine.audio.sound;

public class Sound {

	public void play() {
	}
}
