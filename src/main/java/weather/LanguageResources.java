/*
 * Supplies interface text and a language display name for the phone's configured language. The
 * constructor reads the language system property once and fills a table that maps lower-case
 * language codes to English names. It then builds a StringTable for the "language" resource, keyed
 * by that property value. The four getString methods pass their keys straight through to that
 * StringTable, while getLanguageName and getLanguageCode work only from the stored property and
 * the name table. All state is set in the constructor and never changed afterwards, so the getters
 * can be called in any order after construction.
 */
package weather;

import java.util.Hashtable;

/**
*   For multi language support, using the base language SYSTEM property.
 */
public class LanguageResources
{
    /**
     * Every key is lower case, because getLanguageName looks names up with the lower-cased code
     * from getLanguageCode; a key with upper-case letters would never match.
     */
    private Hashtable languageNames;
    /**
     * Built once in the constructor from the language property; it backs all four getString
     * methods.
     */
    private StringTable strings;
    private String locale;
    /**
     * Raw property value in the case the platform reports it. System.getProperty returns null when
     * the property is not defined, so this field can be null.
     */
    private String language;
    private String blank;

    public LanguageResources()
    {
        this.locale = System.getProperty("microedition.locale");
        // Read only here, so a later change of the phone's language setting is not seen by an
        // existing instance.
        this.language = System.getProperty("com.siemens.mp.language");
        this.blank = new String();

        // Two codes share one name: "ji" and "yi" both give "Yiddish". One key, "pt-br", has a
        // region suffix, so lookups are not limited to two-letter codes.
        this.languageNames = new Hashtable();
        this.languageNames.put("aa", "Afar");
        this.languageNames.put("ab", "Abkhazian");
        this.languageNames.put("af", "Afrikaans");
        this.languageNames.put("am", "Amharic");
        this.languageNames.put("ar", "Arabic");
        this.languageNames.put("as", "Assamese");
        this.languageNames.put("ay", "Aymara");
        this.languageNames.put("az", "Azerbaijani");
        this.languageNames.put("ba", "Bashkir");
        this.languageNames.put("be", "Byelorussian");
        this.languageNames.put("bg", "Bulgarian");
        this.languageNames.put("bh", "Bihari");
        this.languageNames.put("bi", "Bislama");
        this.languageNames.put("bn", "Bengali; Bangla");
        this.languageNames.put("bo", "Tibetan");
        this.languageNames.put("br", "Breton");
        this.languageNames.put("ca", "Catalan");
        this.languageNames.put("co", "Corsican");
        this.languageNames.put("cs", "Czech");
        this.languageNames.put("cy", "Welsh");
        this.languageNames.put("da", "Danish");
        this.languageNames.put("de", "German");
        this.languageNames.put("dz", "Bhutani");
        this.languageNames.put("el", "Greek");
        this.languageNames.put("en", "English");
        this.languageNames.put("eo", "Esperanto");
        this.languageNames.put("es", "Spanish");
        this.languageNames.put("et", "Estonian");
        this.languageNames.put("eu", "Basque");
        this.languageNames.put("fa", "Persian");
        this.languageNames.put("fi", "Finnish");
        this.languageNames.put("fj", "Fiji");
        this.languageNames.put("fo", "Faroese");
        this.languageNames.put("fr", "French");
        this.languageNames.put("fy", "Frisian");
        this.languageNames.put("ga", "Irish");
        this.languageNames.put("gd", "Scots Gaelic");
        this.languageNames.put("gl", "Galician");
        this.languageNames.put("gn", "Guarani");
        this.languageNames.put("gu", "Gujarati");
        this.languageNames.put("ha", "Hausa");
        this.languageNames.put("he", "Hebrew (formerly iw)");
        this.languageNames.put("hi", "Hindi");
        this.languageNames.put("hr", "Croatian");
        this.languageNames.put("hu", "Hungarian");
        this.languageNames.put("hy", "Armenian");
        this.languageNames.put("ia", "Interlingua");
        this.languageNames.put("id", "Indonesian (formerly in)");
        this.languageNames.put("ie", "Interlingue");
        this.languageNames.put("ik", "Inupiak");
        this.languageNames.put("is", "Icelandic");
        this.languageNames.put("it", "Italian");
        this.languageNames.put("iu", "Inuktitut");
        this.languageNames.put("ja", "Japanese");
        this.languageNames.put("ji", "Yiddish");
        this.languageNames.put("jw", "Javanese");
        this.languageNames.put("ka", "Georgian");
        this.languageNames.put("kk", "Kazakh");
        this.languageNames.put("kl", "Greenlandic");
        this.languageNames.put("km", "Cambodian");
        this.languageNames.put("kn", "Kannada");
        this.languageNames.put("ko", "Korean");
        this.languageNames.put("ks", "Kashmiri");
        this.languageNames.put("ku", "Kurdish");
        this.languageNames.put("ky", "Kirghiz");
        this.languageNames.put("la", "Latin");
        this.languageNames.put("ln", "Lingala");
        this.languageNames.put("lo", "Laothian");
        this.languageNames.put("lt", "Lithuanian");
        this.languageNames.put("lv", "Latvian, Lettish");
        this.languageNames.put("mg", "Malagasy");
        this.languageNames.put("mi", "Maori");
        this.languageNames.put("mk", "Macedonian");
        this.languageNames.put("ml", "Malayalam");
        this.languageNames.put("mn", "Mongolian");
        this.languageNames.put("mo", "Moldavian");
        this.languageNames.put("mr", "Marathi");
        this.languageNames.put("ms", "Malay");
        this.languageNames.put("mt", "Maltese");
        this.languageNames.put("my", "Burmese");
        this.languageNames.put("na", "Nauru");
        this.languageNames.put("ne", "Nepali");
        this.languageNames.put("nl", "Dutch");
        this.languageNames.put("no", "Norwegian");
        this.languageNames.put("oc", "Occitan");
        this.languageNames.put("om", "(Afan) Oromo");
        this.languageNames.put("or", "Oriya");
        this.languageNames.put("pa", "Punjabi");
        this.languageNames.put("pl", "Polish");
        this.languageNames.put("ps", "Pashto, Pushto");
        this.languageNames.put("pt", "Portuguese");
        // Matched only when the property holds the full region form, for example "PT-BR", which
        // lower-cases to "pt-br". A bare "pt" maps to "Portuguese" instead.
        this.languageNames.put("pt-br", "Brazilian_Portuguese");
        this.languageNames.put("qu", "Quechua");
        this.languageNames.put("rm", "Rhaeto-Romance");
        this.languageNames.put("rn", "Kirundi");
        this.languageNames.put("ro", "Romanian");
        this.languageNames.put("ru", "Russian");
        this.languageNames.put("rw", "Kinyarwanda");
        this.languageNames.put("sa", "Sanskrit");
        this.languageNames.put("sd", "Sindhi");
        this.languageNames.put("sg", "Sangho");
        this.languageNames.put("sh", "Serbo-Croatian");
        this.languageNames.put("si", "Sinhalese");
        this.languageNames.put("sk", "Slovak");
        this.languageNames.put("sl", "Slovenian");
        this.languageNames.put("sm", "Samoan");
        this.languageNames.put("sn", "Shona");
        this.languageNames.put("so", "Somali");
        this.languageNames.put("sq", "Albanian");
        this.languageNames.put("sr", "Serbian");
        this.languageNames.put("ss", "Siswati");
        this.languageNames.put("st", "Sesotho");
        this.languageNames.put("su", "Sundanese");
        this.languageNames.put("sv", "Swedish");
        this.languageNames.put("sw", "Swahili");
        this.languageNames.put("ta", "Tamil");
        this.languageNames.put("te", "Telugu");
        this.languageNames.put("tg", "Tajik");
        this.languageNames.put("th", "Thai");
        this.languageNames.put("ti", "Tigrinya");
        this.languageNames.put("tk", "Turkmen");
        this.languageNames.put("tl", "Tagalog");
        this.languageNames.put("tn", "Setswana");
        this.languageNames.put("to", "Tonga");
        this.languageNames.put("tr", "Turkish");
        this.languageNames.put("ts", "Tsonga");
        this.languageNames.put("tt", "Tatar");
        this.languageNames.put("tw", "Twi");
        this.languageNames.put("ug", "Uighur");
        this.languageNames.put("uk", "Ukrainian");
        this.languageNames.put("ur", "Urdu");
        this.languageNames.put("uz", "Uzbek");
        this.languageNames.put("vi", "Vietnamese");
        this.languageNames.put("vo", "Volapuk");
        this.languageNames.put("wo", "Wolof");
        this.languageNames.put("xh", "Xhosa");
        this.languageNames.put("yi", "Yiddish");
        this.languageNames.put("yo", "Yoruba");
        this.languageNames.put("za", "Zhuang");
        this.languageNames.put("zh", "Chinese");
        this.languageNames.put("zu", "Zulu");

        // Created after language is read, because the StringTable receives that value; a null
        // language is handed on unchanged.
        this.strings = new StringTable("language", this.language);
    }

    /**
     * Passes the key through to the StringTable unchanged; any handling of unknown keys happens
     * there.
     */
    public String getString(String key) {
        return this.strings.getString(key);
    }

    /**
     * Like getString, but takes an int key and delegates to the StringTable's matching int-keyed
     * method.
     */
    public String getStringAlt(int key) {
        return this.strings.getStringAlt(key);
    }

    public String getStringAt(int key)
    {
        return this.strings.getStringAt(key);
    }

    public String getStringFixed(int key)
    {
        return this.strings.getStringFixed(key);
    }

    /**
     * Returns the display name in lower case, e.g. "Bengali; Bangla" gives "bengali; bangla". The
     * name is looked up by the lower-cased code of getLanguageCode, so "DE" gives "german".
     */
    public String getLanguageName()
    {
        // This start value is overwritten on both branches below, so it never reaches the return.
        String lang = new String();

        // getLanguageCode is called twice, once for the test and once for the lookup. Both calls
        // give the same string because language never changes after construction. A code missing
        // from the table, for example "xx", takes the else branch.
        if (this.languageNames.containsKey(this.getLanguageCode()))
        {
            lang = (String)this.languageNames.get(this.getLanguageCode());
        }
        else
        {
            // by default, take english
            lang = "English";
        }

        // The fallback name is lower-cased too, so an unknown code yields "english". A known code
        // such as "no" yields "norwegian".
        return lang.toLowerCase();
    }

    /**
     * Lower-cases the stored property, for example "DE" gives "de" and "PT-BR" gives "pt-br". If
     * the property was absent, language is null and toLowerCase throws NullPointerException.
     * getLanguageName calls this method, so it throws in that case as well.
     */
    public String getLanguageCode()
    {
        return this.language.toLowerCase();
    }
}
