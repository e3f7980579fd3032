/*
 * Resolves a link against a base URL, returning the link unchanged when either cannot be parsed.
 */
package crawler.markup;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 
 * URL解析
 *
 */
public class UrlResolver {

	/**
	 * 按基准URL解析链接，失败时原样返回
	 */
	public static String resolve(String baseUrl, String link){
		try {
			return new URL(new URL(baseUrl), link).toString();
		} catch (MalformedURLException e) {
			return link;
		}
	}
}
