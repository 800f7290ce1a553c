package weather;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The application: a form titled in the phone's language, with the language name and the
 * forecast image that the Image-URL property names.
 */
public class WeatherForecast extends MIDlet {
	protected void startApp() {
		LanguageResources languageResources = new LanguageResources();
		Form form = new Form(languageResources.getString("Weather Forecast"));
		form.append(languageResources.getLanguageName());

		Image image = HttpFetcher.loadImage(getAppProperty("Image-URL"));
		if (image != null)
			form.append(image);

		Display.getDisplay(this).setCurrent(form);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
