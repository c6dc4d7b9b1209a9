/* Stand-in for AndEngine's Debug: logs with android.util.Log. */
package org.andengine.util.debug;

import android.util.Log;

public class Debug {

	public static void e(Throwable pThrowable) {
		Log.e("AndEngine", "", pThrowable);
	}
}
