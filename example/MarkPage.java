import crawler.markup.PageMarkup;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

// 运行: mvn -q compile && java -cp target/classes example/MarkPage.java page.html pageUrl siteUrl serverUrl crawlUrl
public class MarkPage {
	public static void main(String[] args) throws Exception {
		// Decoded as UTF-8; the other four arguments go to rewritePage in order.
		String html = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8);
		System.out.println(PageMarkup.rewritePage(html, args[1], args[2], args[3], args[4]));
	}
}
