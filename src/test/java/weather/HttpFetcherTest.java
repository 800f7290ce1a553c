/*
 * Runs HttpFetcher against a loopback HttpServer whose single handler picks its reply by path:
 * /icon.png gets a small generated PNG, /missing a 404 with no body, /expires an empty 200 with an
 * Expires header, and any other path an empty 200. Setup starts a headless emulator and sets the
 * device properties before any test touches HttpFetcher. The handler records each exchange so the
 * tests can check the request afterwards.
 */
package weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Hashtable;

import javax.imageio.ImageIO;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class HttpFetcherTest {
	private static HttpServer server;
	/**
	 * Written on the server's handler thread and read on the test thread, hence volatile; it holds
	 * only the most recent request.
	 */
	private static volatile HttpExchange lastRequest;
	private static byte[] png;

	@BeforeClass
	public static void startPhoneAndServer() throws Exception {
		// The emulator's device decodes images; HttpFetcher builds its user agent when it loads.
		System.setProperty("java.awt.headless", "true");
		org.microemu.app.Headless.main(new String[] { "--appclassloader", "system" });
		System.setProperty("microedition.platform", "S65");
		System.setProperty("com.siemens.mp.osversion", "21");
		System.setProperty("microedition.profiles", "MIDP-2.0");
		System.setProperty("microedition.configuration", "CLDC-1.1");

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A blank 3 by 2 image; the decode test checks exactly these dimensions.
		ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", out);
		png = out.toByteArray();

		// Port 0 lets the system pick a free port, which url reads back; backlog 0 takes the
		// system default.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			lastRequest = exchange;
			String path = exchange.getRequestURI().getPath();
			byte[] body = path.equals("/icon.png") ? png : new byte[0];
			if (path.equals("/expires"))
				exchange.getResponseHeaders().set("Expires", "Thu, 01 Jan 2026 00:00:00 GMT");
			// A length of -1 tells HttpServer that no body follows, while 0 would start a chunked
			// body, so every path except /icon.png answers with headers only.
			exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, body.length > 0 ? body.length : -1);
			OutputStream os = exchange.getResponseBody();
			os.write(body);
			os.close();
		});
		server.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	private static String url(String path) {
		return "http://localhost:" + server.getAddress().getPort() + path;
	}

	@Test
	public void openConnectionSendsThePhonesUserAgentAndReturnsAnyStatus() throws Exception {
		Hashtable response = HttpFetcher.openConnection(url("/expires"));
		HttpConnection connection = (HttpConnection) response.get("httpConnection");
		assertEquals(200, connection.getResponseCode());
		connection.close();
		assertEquals("GET", lastRequest.getRequestMethod());
		// Built from the platform, OS version, profile and configuration properties set in setup.
		assertEquals("SIE-S65/21 WeatherForecast/1.0.7 MIDP-2.0/CLDC-1.1",
				lastRequest.getRequestHeaders().getFirst("User-Agent"));
		assertEquals("close", lastRequest.getRequestHeaders().getFirst("Connection"));
		// Only the /expires reply carries that header; the plain 200 yields "0" and the 404 leaves
		// the key out entirely.
		assertEquals("1767225600000", response.get("expiration"));

		response = HttpFetcher.openConnection(url("/plain"));
		((HttpConnection) response.get("httpConnection")).close();
		assertEquals("0", response.get("expiration"));

		response = HttpFetcher.openConnection(url("/missing"));
		connection = (HttpConnection) response.get("httpConnection");
		assertEquals(404, connection.getResponseCode());
		connection.close();
		assertFalse(response.containsKey("expiration"));
	}

	@Test
	public void loadImageDecodesTheServedPngOrReturnsNull() throws Exception {
		Image image = HttpFetcher.loadImage(url("/icon.png"));
		assertEquals(3, image.getWidth());
		assertEquals(2, image.getHeight());

		assertNull(HttpFetcher.loadImage(url("/missing")));

		// Binding and then closing a socket leaves a port that is very likely unused, so the
		// connection is refused and loadImage must return null.
		ServerSocket free = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
		int port = free.getLocalPort();
		free.close();
		assertNull(HttpFetcher.loadImage("http://localhost:" + port + "/icon.png"));
	}
}
