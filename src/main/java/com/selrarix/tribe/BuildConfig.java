package com.selrarix.tribe;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
