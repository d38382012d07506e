/*
 * Plain holder for one version entry, as listed by HfCommandCodec.fetchVersionInfo for
 * getHFCLPROVersionInfo; setters store values as given, without checks.
 */
package calletec.light.pro;

public class VersionInfo {
	private String version;
	private String versionDetail;
	private String updateTime;
	private String displayMessage;
	/**
	 * As a primitive, versionCode reads 0 until set, whereas the String fields stay null.
	 */
	private int versionCode;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getVersionDetail() {
		return versionDetail;
	}

	public void setVersionDetail(String versionDetail) {
		this.versionDetail = versionDetail;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getDisplayMessage() {
		return displayMessage;
	}

	public void setDisplayMessage(String displayMessage) {
		this.displayMessage = displayMessage;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}
}
