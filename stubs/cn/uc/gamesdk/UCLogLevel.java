// Stand-in for the UC game SDK's log level (cn.uc.gamesdk).
package cn.uc.gamesdk;

public enum UCLogLevel {
	DEBUG, ERROR
}
