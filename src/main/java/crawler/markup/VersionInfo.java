/*
 * Holds the latest version string as an interface constant.
 */
package crawler.markup;

/**
 * 
 * 版本信息
 *
 */
public interface VersionInfo {
	public static final String version_last = "1.3";

}
