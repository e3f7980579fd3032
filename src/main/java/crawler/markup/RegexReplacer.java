/*
 * Replaces each case-insensitive, dot-all regex match with the text a callback returns for the
 * whole match and one chosen group.
 */
package crawler.markup;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * 正则分组替换
 *
 */
public class RegexReplacer {

	/**
	 * 链接改写回调
	 */
	public interface LinkCallback {
		String rewriteLink(String all, String group);
	}

	/**
	 * 以回调结果替换每个匹配
	 * @param group 分组序号
	 */
	public static String replaceGroup(String regex, String input, LinkCallback callback, int group){
		Matcher m = Pattern.compile(regex, Pattern.CASE_INSENSITIVE|Pattern.DOTALL).matcher(input);
		StringBuffer sb = new StringBuffer();
		while(m.find()){
			// Quoting keeps any $ or backslash in the callback result literal.
			m.appendReplacement(sb, Matcher.quoteReplacement(callback.rewriteLink(m.group(), m.group(group))));
		}
		m.appendTail(sb);
		return sb.toString();
	}
}
