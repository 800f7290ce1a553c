package weather;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;

/**
 * Down loading data from an URL based on HTTP, e.g. an image byte stream.
 * 
 */
public class HttpFetcher {
	/**
	 * Built once when the class loads. An absent property is appended as "null", and platform and
	 * OS version are joined as model/version, e.g. "SIE-S65/21".
	 */
	static String userAgent = "SIE-"
			+ System.getProperty("microedition.platform")
			+ "/"
			+ System.getProperty("com.siemens.mp.osversion")
			+ " WeatherForecast" + "/1.0.7 "
			+ System.getProperty("microedition.profiles") 
			+ "/"
			+ System.getProperty("microedition.configuration");

	/**
	 * Open the connection. The URL of this connection is the ressource locater.
	 * 
	 * @param url
	 * @return a HTTP response. The "expiration" key contains the expiration
	 *         date, the "httpConnection" key the connection object.
	 * @throws SecurityException
	 * @throws IOException
	 */
	public static Hashtable openConnection(final String url)
			throws SecurityException, IOException {
		// Exceptions pass through unchanged. The caller owns the returned connection and must
		// close it.
		Hashtable res = null;

		try { res = openHttpConnection(url); } 
		catch (IOException locExcep) { throw locExcep; } 
		catch (SecurityException secExcep) { throw secExcep; }

		return res;
	}

	/**
	 * Open the connection and set request parameter. Use only GET.
	 * 
	 * @param url
	 * @return a HTTP response. The "expiration" key contains the expiration
	 *         date, the "httpConnection" key the connection object.
	 * @throws IOException
	 */
	private static Hashtable openHttpConnection(final String url)
			throws IOException {
		HttpConnection _connection = null;
		Hashtable response = null;
		String expiration = null;

		_connection = (HttpConnection) Connector.open(url);

		try {
			// Headers and method must be set before getResponseCode, which sends the request. After
			// that the connection no longer accepts them.
			_connection.setRequestProperty("User-Agent", userAgent);
			_connection.setRequestProperty("Connection", "close");
			_connection.setRequestMethod(HttpConnection.GET);

			if (_connection.getResponseCode() == HttpConnection.HTTP_OK) {
				// Expiration in milliseconds as a decimal string, or "0" when the server sent no
				// Expires header.
				expiration = ""+_connection.getExpiration();
			}
		} catch (IOException e) {
			// The caller never gets the connection, so it is closed here.
			_connection.close();
			throw e;
		}

		response = new Hashtable();
		response.put("httpConnection", _connection);
		if (expiration != null)
			response.put("expiration", expiration);

		return response;
	}

	/**
	 * 
	 * @param url
	 * @return image or null
	 */
	public static Image loadImage(final String url) {
		HttpConnection _connection = null;
		InputStream _inputStream = null;
		Image image = null;
		ByteArrayOutputStream buffer = null;
		int ch;

		try {
			_connection = (HttpConnection) openConnection(url).get("httpConnection");

			_inputStream = _connection.openInputStream();

			// Reads byte by byte into a buffer, since the content length may be unknown.
			buffer = new ByteArrayOutputStream();
			while ((ch = _inputStream.read()) != -1)
				buffer.write(ch);

			image = Image.createImage(buffer.toByteArray(), 0, buffer.size());
		} catch (IOException ex) {
			// On an I/O failure the stack trace is printed and null is returned.
			ex.printStackTrace();
		} finally {
			// Close errors are ignored, so a decoded image is still returned.
			try {
				if (_connection != null) {
					_connection.close();
					_connection = null;
				}
				if (_inputStream != null) {
					_inputStream.close();
					_inputStream = null;
				}
				if (buffer != null) {
					buffer.close();
					buffer = null;
				}
			} catch (Exception e) {
			}
		}

		return image;
	}
}
