// Stand-in for the UC game SDK's error for a missing callback (cn.uc.gamesdk).
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
}
