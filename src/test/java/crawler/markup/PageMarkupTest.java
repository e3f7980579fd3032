/*
 * Runs PageMarkup.rewritePage on small HTML snippets and checks the emitted prefix, script
 * removal, link resolution and literal handling of $ and backslash.
 */
package crawler.markup;

import static org.junit.Assert.*;

import org.junit.Test;

public class PageMarkupTest {

	@Test
	public void rewritePage(){
		String html = "<html><head><script>alert(1)</script></head><body><a href=\"/news/1.html\">a</a>"
				+ "<a HREF='b.html'>b</a><img SRC=\"//cdn.site.com/a.png\"></body></html>";
		String ret = PageMarkup.rewritePage(html, "https://site.com/news/", "http://site.com", "SERVER_URL", "CRAWL");
		assertTrue(ret.startsWith("<!DOCTYPE html><html><head><base href=\"SERVER_URL\"/></head>"
				+ "<body><script type=\"text/javascript\">var newcrawler_server_url='http://site.com/news/';"));
		assertFalse(ret.contains("alert"));
		// The double-quoted href and protocol-relative src become absolute, while the
		// single-quoted HREF is expected unchanged.
		assertTrue(ret.endsWith("</script><a href=\"http://site.com/news/1.html\">a</a><a HREF='b.html'>b</a>"
				+ "<img SRC=\"http://cdn.site.com/a.png\"></body></html>"));
		assertTrue(PageMarkup.rewritePage("<a href=\"/a\">", "", "", "", "").endsWith("<a href=\"/a\">"));
		// Dollar and backslash arguments must come out verbatim, not as group references.
		ret = PageMarkup.rewritePage("<head><body><a href=\"/?$2\">", "$2", "http://s", "$2", "\\");
		assertTrue(ret.contains("\"$2\"/><body>") && ret.contains("'$2';var newcrawler_fetch_url='\\'") && ret.endsWith("\"http://s/?$2\">"));
	}
}
