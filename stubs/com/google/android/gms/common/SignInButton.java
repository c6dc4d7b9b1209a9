/* Stand-in for Google Play services' SignInButton: a plain button the layouts inflate. */
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SignInButton extends Button {

	public SignInButton(Context context) {
		this(context, null);
	}

	public SignInButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("Sign in");
	}

	/** Sets the button's size and colour scheme; the stand-in has one look. */
	public void a(int size, int colorScheme) {
	}
}
