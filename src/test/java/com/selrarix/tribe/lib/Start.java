package com.selrarix.tribe.lib;

import android.view.View;
import android.view.ViewGroup;

import com.selrarix.tribe.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start here: `mvn -q test -Dtest=Start` runs MainActivity and prints its screen;
 * the engine stand-in prints the calls that reach it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		MainActivity activity = Game.start();
		ViewGroup content = AnI2dActivity.m_UIKit.getLayoutView();
		View decor = activity.getWindow().getDecorView();
		System.out.println("MainActivity on a " + decor.getWidth() + "x" + decor.getHeight() + " screen shows:");
		for (int i = 0; i < content.getChildCount(); i++) {
			View v = content.getChildAt(i);
			String vis = v.getVisibility() == View.VISIBLE ? "visible" : "hidden";
			System.out.println("  " + v.getClass().getSimpleName() + " at " + v.getLeft() + "," + v.getTop() + " "
					+ v.getWidth() + "x" + v.getHeight() + " " + vis);
		}
	}
}
