// Stand-in for Tencent's wtlogin SDK signature record (oicq.wlogin_sdk.request): the keys a login
// gives, empty until one succeeds.
package oicq.wlogin_sdk.request;

public class WUserSigInfo {
	public byte[] _vkey = new byte[0];
	public byte[] _sKey = new byte[0];
}
