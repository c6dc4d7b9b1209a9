/* Stand-in for Google Play services' AppStateClient (obfuscated as c): keeps each key's bytes for the process. */
package com.google.android.gms.a;

import java.util.HashMap;
import java.util.Map;

public class c {

	private static final Map<Integer, byte[]> states = new HashMap<>();

	/** Loads the state under the key; answers the listener at once, 2002 when the key holds nothing. */
	public void a(n listener, int stateKey) {
		byte[] data = states.get(stateKey);
		listener.a(data == null ? 2002 : 0, stateKey, data);
	}

	/** Stores the state under the key. */
	public void a(int stateKey, byte[] data) {
		states.put(stateKey, data);
	}

	/** Resolves a conflict by storing the state, answering as a load. */
	public void a(n listener, int stateKey, String version, byte[] data) {
		a(stateKey, data);
		a(listener, stateKey);
	}
}
