package ixnoza;

import java.io.File;

public class Main 
{
    public static Configuration config;
    
    public static void main(String[] args)
    {
        // This forces the time to be in UTC
        System.setProperty("user.timezone", "Etc/Universal");
        
        
        // load configuration
        File configfile = new File("ixnoZa.xml");
        // An explicit path must exist or the program exits. Otherwise ixnoZa.xml in the working
        // directory is tried, then $SEISAN_TOP/DAT/ixnoZa.xml.
        if (args.length>0) 
        {
            File temp = new File(args[0]);
            if (temp.exists())
            {
                System.out.println("Using configuration file: "+temp.getName());
                configfile = temp;
            }
            else
            {
                System.out.println("Configuration file: "+temp.getName()+ " not found.");
                System.exit(-1);
            }
        }
        else
        {
            System.out.println("Searching for default configuration file, ixnoZa.xml");
            if (configfile.exists() == false)
            {
                configfile = new File (System.getenv("SEISAN_TOP") + File.separator +
                    "DAT" + File.separator +
                    "ixnoZa.xml");
            }
        }
        if (configfile.exists() == false)
        {
            System.out.println("Configuration file not found.");
            System.exit(-1);
        }
        
        try
        {
            config = Configuration.loadConfig(configfile);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.exit(-1);
        }
        
        
        // Start the console
        new Console(config).start();
        
        // Start the data acquisition
        new DataAcquisition(config).start();
    }
}
