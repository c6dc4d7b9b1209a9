/* Stand-in for AndEngine's SimpleBaseGameActivity: the stand-in BaseGameActivity already takes onCreateResources and onCreateScene in this simple form. */
package org.andengine.ui.activity;

public abstract class SimpleBaseGameActivity extends BaseGameActivity {
}
