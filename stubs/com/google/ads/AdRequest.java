/*
 * Stand-in for the legacy ad SDK's request, which no package registry serves. It only holds the
 * testing flag that the screens set.
 */
package com.google.ads;

public class AdRequest {
	boolean testing;

	public void setTesting(boolean testing) {
		this.testing = testing;
	}
}
