// Stand-in for the OPPO (NearMe) SDK's user record (com.nearme.oauth.model): reads id and nickname
// from the JSON it is given.
package com.nearme.oauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
	public String id;
	public String nickname;

	public UserInfo(String json) throws JSONException {
		JSONObject o = new JSONObject(json);
		id = o.getString("id");
		nickname = o.getString("nickname");
	}
}
