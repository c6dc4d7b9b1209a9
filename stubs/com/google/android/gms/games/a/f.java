/* Stand-in for Google Play games' OnAchievementsLoadedListener (obfuscated as f). */
package com.google.android.gms.games.a;

public interface f {

	/** The achievements were loaded with the given status (0 is success). */
	void a(int statusCode, b buffer);
}
