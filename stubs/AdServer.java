/*
 * Stand-in for the ad network's server, which is an outside ad service and is not rebuilt here.
 * It serves the ad list from a JSON file, records the click reports, and serves the ad images
 * from its data folder. The library keeps its own host names: point the JVM's http.proxyHost and
 * http.proxyPort at this server.
 *
 * Run on its own: java stubs/AdServer.java PORT DIR
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdServer {

	private final HttpServer server;
	private final Path dir;
	/** The ad list that /ads/getads.php answers with. */
	public Path adList;
	/** Each request to a script (ad list or click report), as "script?query". */
	public final List<String> recorded = Collections.synchronizedList(new ArrayList<>());

	public AdServer(int port, Path dir) throws IOException {
		this.dir = dir;
		adList = dir.resolve("ads.json");
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getRawQuery();
		String name = path.substring(path.lastIndexOf('/') + 1);
		Path file = dir.resolve(name);
		if (name.endsWith(".php"))
			recorded.add(name + "?" + query);
		if (path.equals("/ads/getads.php")) {
			Map<String, String> params = new HashMap<>();
			for (String pair : (query == null ? "" : query).split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					params.put(pair.substring(0, eq), pair.substring(eq + 1));
			}
			System.out.println("ad list: key=" + params.get("key") + " size=" + params.get("size")
					+ " location=" + params.get("location"));
			file = adList;
		} else if (path.equals("/ads/bannerclick.php") || path.equals("/ads/adsindyclick.php")) {
			System.out.println("click: " + name + "?" + query);
			file = null;
		}
		if (file != null && !Files.isRegularFile(file)) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			byte[] body = file == null ? new byte[0] : Files.readAllBytes(file);
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
		}
		exchange.close();
	}

	public static void main(String[] args) throws IOException {
		AdServer server = new AdServer(Integer.parseInt(args[0]), Paths.get(args[1]));
		System.out.println("ad server stand-in on port " + server.port());
	}
}
