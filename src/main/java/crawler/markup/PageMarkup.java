/*
 * Rewrites a fetched HTML page for marking: root-relative href, src and action links are resolved
 * against the site URL, original script blocks are stripped, a base tag for the server URL is
 * added after the first head tag, and marking scripts after the first body tag.
 */
package crawler.markup;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * 对页面标签的标记
 *
 */
public class PageMarkup {
	
	/**
	 * 标签页面
	 * @param html 页面内容
	 * @param pageUrl 页面URL
	 * @param siteUrl 网站根URL
	 * @param serverUrl 服务器URL
	 * @param crawlUrl 采集URL
	 */
	public static String rewritePage(String html, final String pageUrl, final String siteUrl, String serverUrl,String crawlUrl){
		
		//更改URL路径
		String ret = RegexReplacer.replaceGroup("(href|src|action)=[\"|'](.*?)[\"|']", html, new RegexReplacer.LinkCallback(){
			@Override
			public String rewriteLink(String all, String group) {
				// Only links starting with a slash are rewritten; relative and absolute ones are
				// returned unchanged.
				if(!group.startsWith("/")){
					return all;
				}
				String newLink = UrlResolver.resolve(siteUrl, group);
				// Quoting keeps regex characters in the link, such as ? or $, from being read as
				// pattern or replacement syntax.
				return all.replaceFirst(Pattern.quote(group), Matcher.quoteReplacement(newLink));
			}
		},2);
		//将https替换为http
		final String serverUrlMachine = Pattern.compile("(https://)", Pattern.CASE_INSENSITIVE|Pattern.DOTALL).matcher(pageUrl).replaceFirst("http://");
		
		Pattern p;
		ret = "<!DOCTYPE html>"+ret;
		//去除原来的javascript
		p = Pattern.compile("(<\\s*script[^>]*?>.*?</\\s*script[^>]*?>)",Pattern.CASE_INSENSITIVE|Pattern.DOTALL);
		// Runs before the new scripts are inserted, so those survive the removal.
		ret = p.matcher(ret).replaceAll("");
		//设置头部URL
		p = Pattern.compile("(<\\s*head[^>]*?>)",Pattern.CASE_INSENSITIVE|Pattern.DOTALL);
		ret = p.matcher(ret).replaceFirst("$1"+Matcher.quoteReplacement("<base href=\""+serverUrl+"\"/>"));
		//内嵌Javascript代码
		p = Pattern.compile("(<\\s*body[^>]*?>)",Pattern.CASE_INSENSITIVE|Pattern.DOTALL);
		ret = p.matcher(ret).replaceFirst("$1"+Matcher.quoteReplacement(""
				+ "<script type=\"text/javascript\">"
				+ "var newcrawler_server_url='"+serverUrlMachine+"';"+
			"var newcrawler_fetch_url='"+crawlUrl+"'; "+
			"var newcrawler_refresh=window.opener.refreshCrawlRules;</script>"+
			"<script type=\"text/javascript\" src=\""+serverUrlMachine+"static/xpath/mark-min.js?v2.2\" charset=\"utf-8\"></script>"));
		
		return ret;
	}
	
}
