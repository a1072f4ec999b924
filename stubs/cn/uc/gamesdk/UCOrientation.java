// Stand-in for the UC game SDK's screen orientation (cn.uc.gamesdk).
package cn.uc.gamesdk;

public enum UCOrientation {
	PORTRAIT, LANDSCAPE
}
