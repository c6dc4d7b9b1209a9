/* Stand-in for Google Play games' AchievementBuffer (obfuscated as b): the loaded achievements. */
package com.google.android.gms.games.a;

import java.util.Iterator;
import java.util.List;

public class b implements Iterable<a> {

	private final List<a> achievements;

	public b(List<a> achievements) {
		this.achievements = achievements;
	}

	@Override
	public Iterator<a> iterator() {
		return achievements.iterator();
	}
}
