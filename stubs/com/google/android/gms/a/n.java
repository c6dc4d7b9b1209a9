/* Stand-in for Google Play services' AppStateClient OnStateLoadedListener (obfuscated as n). */
package com.google.android.gms.a;

public interface n {

	/** The state under the key was loaded with the given status (0 success, 2002 nothing stored). */
	void a(int statusCode, int stateKey, byte[] data);

	/** The stored state conflicts with the one sent; resolve with the given version. */
	void a(int stateKey, String version, byte[] remoteData, byte[] localData);
}
