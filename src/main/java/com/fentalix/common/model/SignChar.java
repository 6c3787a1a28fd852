/*
 * Immutable text-and-position value: the constructor sets each field once and the getters only
 * read them.
 */
package com.fentalix.common.model;

/**
 * One character of the sign and where SignOverlay draws it.
 */
public final class SignChar {
	private final String text;
	private final int x;
	private final int y;

	public SignChar(String text, int x, int y) {
		this.text = text;
		this.x = x;
		this.y = y;
	}

	public final String getText() {
		return text;
	}

	public final int getX() {
		return x;
	}

	public final int getY() {
		return y;
	}
}
