/*
 * Checks that LanguageResources takes its texts from the table matching the
 * com.siemens.mp.language property, falling back to English texts when none matches, while the
 * name and code still follow the property.
 */
package weather;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class LanguageResourcesTest {
	/**
	 * Set before construction so that the new object sees it.
	 */
	private static LanguageResources forLanguage(String language) {
		System.setProperty("com.siemens.mp.language", language);
		return new LanguageResources();
	}

	@After
	public void clearLanguage() {
		System.clearProperty("com.siemens.mp.language");
	}

	@Test
	public void textsComeFromThePhonesTableOrEnglish() {
		LanguageResources german = forLanguage("de");
		assertEquals("Wettervorhersage", german.getString("Weather Forecast"));
		assertEquals("Wettervorhersage", german.getStringAlt(0));
		assertEquals("Montag", german.getStringAt(1));
		assertEquals("Mo", german.getStringAlt(1));
		assertEquals("Monday", german.getStringFixed(1));

		// For fr the expected texts are the English ones, yet the language name still reads
		// french.
		LanguageResources french = forLanguage("fr");
		assertEquals("Weather Forecast", french.getString("Weather Forecast"));
		assertEquals("Monday", french.getStringAt(1));
		assertEquals("Mon", french.getStringAlt(1));
		assertEquals("french", french.getLanguageName());
	}

	@Test
	public void nameAndCodeFollowTheLowerCasedCode() {
		// Upper-case codes are lower-cased, so DE still finds the German table.
		LanguageResources upper = forLanguage("DE");
		assertEquals("german", upper.getLanguageName());
		assertEquals("de", upper.getLanguageCode());
		assertEquals("Wettervorhersage", upper.getString("Weather Forecast"));

		LanguageResources unknown = forLanguage("xx");
		assertEquals("english", unknown.getLanguageName());
		assertEquals("xx", unknown.getLanguageCode());
	}
}
