// Stand-in for the UC game SDK's result callback (cn.uc.gamesdk).
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
	void callback(int code, T data);
}
