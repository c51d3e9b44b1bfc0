/*
 * Holds the program's settings. They are read from an XML file by the Simple XML framework and
 * written back whenever a console command changes one of them. loadConfig fills the fields marked
 * as elements, remembers the file so later saves go back to it, and takes SEISAN_TOP from the
 * environment when the stored value is empty. processCommand handles one typed line. An empty line
 * prints the settings and "?" prints help. START and STOP flip the running flag that the
 * acquisition thread polls. Every other command needs an argument, changes one field and saves the
 * file.
 */
package ixnoza;

import java.io.File;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

@Root(name = "IxnoZaConfiguration")
public class Configuration 
{
    /**
     * This element is optional. When its stored value is empty, loadConfig falls back to the
     * SEISAN_TOP environment variable.
     */
    @Element(name="seisanTop", required=false)
    public String SEISAN_TOP = "";
    
    /**
     * Name of the REA database. processCommand keeps it at five characters by padding with
     * underscores, so "ABC" is stored as "ABC__".
     */
    @Element(name="dbName")
    public String REABASE = "PDE__";
    
    /**
     * Minutes between pulls. The acquisition thread sleeps this long after each attempt,
     * successful or not.
     */
    @Element(name="updatePeriod")
    public int updatePeriod = 5;
    
    public volatile boolean running = true;
    
    /**
     * Not serialized. loadConfig sets it, and saveConfig writes to it.
     */
    public File configFile;
    
    @Element
    public String webAddress = "http://neic.usgs.gov/neis/finger/quake.asc";
    
    public void processCommand(String line) throws Exception
    {
        line = line.trim();        
        
        // The line is trimmed before splitting on runs of whitespace, so an empty line still
        // yields one empty element and parts[0] is always there.
        String[] parts = line.split("[\\s]+");
        if (line.trim().equals(""))
        {
            System.out.println("IxnoZa Settings:");
            System.out.println(" SEISAN_TOP: "+SEISAN_TOP);
            System.out.println(" REABASE: "+REABASE);
            System.out.println(" Update period: "+updatePeriod+" minutes");
            System.out.println(" Pull address: "+webAddress);
            System.out.println(" Data pull "+(running?"running":"stopped"));
            System.out.println("\n\n\n  ? to list commands.");
            return;
        }
        else if (line.trim().equals("?"))
        {
            System.out.println("IxnoZa Commands:");
            System.out.println("Return    : Show current configuration.");
            System.out.println("?         : Show IxnoZa commands.");
            System.out.println("SEISAN_TOP <folder> : set SEISAN_TOP folder manually");
            System.out.println("REABASE <name>      : set name of the REA database");
            System.out.println("UPDATEPER <minutes> : set update period in minutes");
            System.out.println("WEBADDRESS <address>: address of the USGS file to pull.");
            System.out.println("START               : start pulling data.");
            System.out.println("STOP                : stop pulling data.");
            return;
        }
        else if (parts[0].equalsIgnoreCase("START"))
        {
            System.out.println("Starting acquisition");
            running = true;
            return;
        }
        else if (parts[0].equalsIgnoreCase("STOP"))
        {
            System.out.println("Stopping acquisition");
            running = false;
            return;
        }
        
        // START and STOP have already returned, so each remaining command needs an argument. Any
        // words after the second are ignored.
        if (parts.length<2) throw new Exception ("Invalid sintax.");
        if (parts[0].equalsIgnoreCase("SEISAN_TOP"))
        {
            SEISAN_TOP = parts[1];
            saveConfig();
            return;
        }
        else if (parts[0].equalsIgnoreCase("REABASE"))
        {
            // A name longer than five characters is rejected before any field changes. A shorter
            // name is padded below, so "AB" gets three underscores.
            if (parts[1].length()>5) throw new Exception("REABASE name too large");
            REABASE = parts[1];
            for (int i=REABASE.length();i<5;i++)
                REABASE += "_";
            saveConfig();
            return;
        }
        else if (parts[0].equalsIgnoreCase("UPDATEPER"))
        {
            try
            {
                updatePeriod = Integer.valueOf(parts[1]);
                saveConfig();
                return;
            }
            catch (Exception e){ throw new Exception("Invalid update period.");}
        }
        else if (parts[0].equalsIgnoreCase("WEBADDRESS"))
        {
            webAddress  = parts[1];
            saveConfig();
            return;
        }
        else
            throw new Exception ("Unknown command.");
    }
    
    private void saveConfig() throws Exception
    {
        // A new Persister is made per save. It writes every @Element field of this object to
        // configFile, replacing the file's contents.
        Serializer serializer = new Persister();
        serializer.write(this, configFile);
    }
    
    public static Configuration loadConfig(File configfile) throws Exception
    {
        Serializer serializer = new Persister();
        // dbName, updatePeriod and webAddress are required elements, so the read throws if any of
        // them is absent.
        Configuration config = serializer.read(Configuration.class,configfile);
        config.configFile = configfile;
        // getenv returns null when the variable is not set, in which case SEISAN_TOP becomes null.
        if (config.SEISAN_TOP.isEmpty())
            config.SEISAN_TOP = System.getenv("SEISAN_TOP");
        return config;
    }
}
