/* Stand-in for Google Play games' Achievement (obfuscated as a): one achievement as loaded from the games client. */
package com.google.android.gms.games.a;

public class a {

	private final String id;
	private final int type;
	private final String name;
	private final int totalSteps;
	private final int currentSteps;

	public a(String id, int type, String name, int totalSteps, int currentSteps) {
		this.id = id;
		this.type = type;
		this.name = name;
		this.totalSteps = totalSteps;
		this.currentSteps = currentSteps;
	}

	/** The achievement id. */
	public String a() {
		return id;
	}

	/** The type: 0 standard, 1 incremental. */
	public int b() {
		return type;
	}

	/** The name. */
	public String c() {
		return name;
	}

	/** The total steps of an incremental achievement. */
	public int d() {
		return totalSteps;
	}

	/** The current steps of an incremental achievement. */
	public int e() {
		return currentSteps;
	}
}
