package weather;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The texts of one language, read from the UTF-8 resource "/name_code.txt". Each line holds one
 * entry, "English text=translated text|short form"; without "|short form" the short form is the
 * translated text.
 */
public class StringTable
{
    /** English text to translated text. */
    private Hashtable strings;
    /** One String[] {English text, translated text, short form} per entry, in the file's order. */
    private Vector entries;

    public StringTable(String name, String language)
    {
        this.strings = new Hashtable();
        this.entries = new Vector();

        InputStream in = getClass().getResourceAsStream("/" + name + "_" + language.toLowerCase() + ".txt");
        if (in == null)
        {
            // no table for this language, take english
            in = getClass().getResourceAsStream("/" + name + "_en.txt");
        }

        try
        {
            InputStreamReader reader = new InputStreamReader(in, "UTF-8");
            StringBuffer line = new StringBuffer();
            int ch;
            while ((ch = reader.read()) != -1)
            {
                if (ch == '\n')
                {
                    this.addEntry(line.toString());
                    line.setLength(0);
                }
                else if (ch != '\r')
                {
                    line.append((char)ch);
                }
            }
            this.addEntry(line.toString());
            reader.close();
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }
    }

    private void addEntry(String line)
    {
        int equals = line.indexOf('=');
        if (equals < 0)
        {
            return;
        }
        String text = line.substring(equals + 1);
        String alt = text;
        int bar = text.indexOf('|');
        if (bar >= 0)
        {
            alt = text.substring(bar + 1);
            text = text.substring(0, bar);
        }
        String[] entry = { line.substring(0, equals), text, alt };
        this.entries.addElement(entry);
        this.strings.put(entry[0], text);
    }

    public String getString(String key)
    {
        return (String)this.strings.get(key);
    }

    public String getStringAt(int key)
    {
        return ((String[])this.entries.elementAt(key))[1];
    }

    public String getStringAlt(int key)
    {
        return ((String[])this.entries.elementAt(key))[2];
    }

    public String getStringFixed(int key)
    {
        return ((String[])this.entries.elementAt(key))[0];
    }
}
