// Stand-in for the share SDK's QZone platform: only its name (see cn.sharesdk.framework.Platform).
package cn.sharesdk.tencent.qzone;

public class QZone {
	public static final String NAME = "QZone";
}
