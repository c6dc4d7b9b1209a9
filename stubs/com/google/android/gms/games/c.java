/*
 * Stand-in for Google Play games' GamesClient (obfuscated as c): connects at once and keeps, for the process,
 * the best score sent to each leaderboard and each achievement's state. The achievements are those that
 * achievements.tsv defines.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.a.a;
import com.google.android.gms.games.a.b;
import com.google.android.gms.games.a.f;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class c {

	private static final List<String[]> definitions = new ArrayList<>();
	private static final Map<String, Long> scores = new HashMap<>();
	private static final Map<String, Integer> steps = new HashMap<>();
	private static final Set<String> unlocked = new HashSet<>();

	static {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				c.class.getResourceAsStream("achievements.tsv"), StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				if (!line.startsWith("#"))
					definitions.add(line.split("\t"));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private boolean connected = false;

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	public void signOut() {
		connected = false;
	}

	public void submitScore(String leaderboardId, long score) {
		Long best = scores.get(leaderboardId);
		if (best == null || score > best)
			scores.put(leaderboardId, score);
	}

	public void unlockAchievement(String id) {
		unlocked.add(id);
	}

	public void incrementAchievement(String id, int numSteps) {
		int total = totalSteps(id);
		int current = Math.min(getSteps(id) + numSteps, total);
		steps.put(id, current);
		if (current == total)
			unlocked.add(id);
	}

	/** Loads the achievements; answers the listener at once with status 0. */
	public void a(f listener, boolean forceReload) {
		List<a> achievements = new ArrayList<>();
		for (String[] d : definitions)
			achievements.add(new a(d[0], Integer.parseInt(d[1]), d[3], Integer.parseInt(d[2]), getSteps(d[0])));
		listener.a(0, new b(achievements));
	}

	/** The intent of the leaderboards screen. */
	public Intent e() {
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
	}

	/** The intent of the achievements screen. */
	public Intent f() {
		return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
	}

	/** The best score sent to the leaderboard in this process, or null when none was sent. */
	public static Long getScore(String leaderboardId) {
		return scores.get(leaderboardId);
	}

	public static int getSteps(String id) {
		Integer current = steps.get(id);
		return current == null ? 0 : current;
	}

	public static boolean isUnlocked(String id) {
		return unlocked.contains(id);
	}

	private static int totalSteps(String id) {
		for (String[] d : definitions)
			if (d[0].equals(id))
				return Integer.parseInt(d[2]);
		throw new IllegalArgumentException("Unknown achievement " + id);
	}
}
