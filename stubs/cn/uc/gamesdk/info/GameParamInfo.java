// Stand-in for the UC game SDK's game parameters (cn.uc.gamesdk.info).
package cn.uc.gamesdk.info;

/**
 * Its toString gives the ids text that tests find in logs.
 */
public class GameParamInfo {
	private int m_cpId;
	private int m_gameId;
	private int m_serverId;

	public void setCpId(int cpId) {
		m_cpId = cpId;
	}

	public void setGameId(int gameId) {
		m_gameId = gameId;
	}

	public void setServerId(int serverId) {
		m_serverId = serverId;
	}

	@Override
	public String toString() {
		return "cpId=" + m_cpId + " gameId=" + m_gameId + " serverId=" + m_serverId;
	}
}
