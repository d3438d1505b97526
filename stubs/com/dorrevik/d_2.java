/* Stand-in for the sign-in and billing SDK's result (the SDK is not rebuilt): a code and a text. */
package com.dorrevik;

public final class d_2 {
	private final int code;
	private final String text;

	public d_2(int code, String text) {
		this.code = code;
		this.text = text;
	}

	public int a() {
		return code;
	}

	public String b() {
		return text;
	}
}
