/* Stand-in for AndEngine's SoundManager: the sound device is a host here, so it is a plain value. */
package org.andengine.audio.sound;

public class SoundManager {
}
