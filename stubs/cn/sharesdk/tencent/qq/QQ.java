// Stand-in for the share SDK's QQ platform: only its name (see cn.sharesdk.framework.Platform).
package cn.sharesdk.tencent.qq;

public class QQ {
	public static final String NAME = "QQ";
}
