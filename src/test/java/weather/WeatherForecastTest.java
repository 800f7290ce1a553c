/*
 * Starts the MIDlet in the headless emulator with German as the phone language and a temporary JAD
 * whose Image-URL points at a loopback server. It then checks the title, language name and image
 * on the form it shows.
 */
package weather;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import com.sun.net.httpserver.HttpServer;

public class WeatherForecastTest {
	@Test
	public void startShowsTheTitleLanguageAndForecastImage() throws Exception {
		// The stub image is 32 pixels wide, which the last assertion checks.
		final byte[] png = Files.readAllBytes(Paths.get("stubs/weather.png"));
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/weather.png", exchange -> {
			exchange.sendResponseHeaders(200, png.length);
			OutputStream os = exchange.getResponseBody();
			os.write(png);
			os.close();
		});
		server.start();

		File jad = File.createTempFile("WeatherForecast", ".jad");
		jad.deleteOnExit();
		FileWriter writer = new FileWriter(jad);
		writer.write("Image-URL: http://localhost:" + server.getAddress().getPort() + "/weather.png\n");
		writer.close();

		System.setProperty("java.awt.headless", "true");
		// Must be set before Headless.main starts the MIDlet, because startApp reads the language.
		System.setProperty("com.siemens.mp.language", "de");
		Headless.main(new String[] { "--appclassloader", "system", "weather.WeatherForecast",
				"--propertiesjad", jad.getPath() });

		Displayable current = null;
		// startApp runs on the emulator's thread and fetches the image over HTTP, so the test
		// polls every 50 ms, for up to about five seconds, until a Form is current.
		for (int i = 0; i < 100 && !(current instanceof Form); i++) {
			Thread.sleep(50);
			current = Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
		}
		server.stop(0);

		Form form = (Form) current;
		assertEquals("Wettervorhersage", form.getTitle());
		// One StringItem for the language name and one ImageItem for the fetched image.
		assertEquals(2, form.size());
		assertEquals("german", ((StringItem) form.get(0)).getText());
		assertEquals(32, ((ImageItem) form.get(1)).getImage().getWidth());
	}
}
