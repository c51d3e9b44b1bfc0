/*
 * Runs the polling loop on its own thread. While the shared running flag is set, it downloads the
 * quake list, prints each line, converts the lines to s-files and writes them under
 * SEISAN_TOP/REA/<database>, then sleeps for the update period. When the flag is cleared, it
 * rechecks every ten seconds instead. A failure writing one s-file is printed and that file is
 * skipped; a failure fetching the list ends that round with a message.
 */
package ixnoza;

import ixnoza.Seisan.SFile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

public class DataAcquisition extends Thread {

    public Configuration config;
    /**
     * Used only for log timestamps on this thread.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
    
    public DataAcquisition(Configuration config)
    {
        this.config = config;
    }
    
    @Override
    public void run()
    {
        while (true)
        {
            if (!config.running)
            {
                try
                {
                    Thread.sleep(10*1000);  // wait 10 seconds
                }
                catch (Exception e) { }
                continue;
            }
            
            try
            {
                System.out.println(df.format(System.currentTimeMillis())+" - Pulling data.");
                RawQuake rawData = RawQuake.pullData(config.webAddress);
                System.out.println(df.format(System.currentTimeMillis())+" - Found "+rawData.lines.size()+" events.");
                for (int i=0;i<rawData.lines.size();i++)
                {
                    System.out.println(rawData.lines.get(i));
                }
                
                List<SFile> sfiles = rawData.toSeisan();
                // Pads REABASE to five characters with underscores: "AB" takes three, "AB___", and
                // a five-character name takes none.
                String reabase = config.REABASE + "____".substring(0, 5-config.REABASE.length());
                String databaseFolder = config.SEISAN_TOP + File.separator + "REA" + File.separator + reabase ;
                for (int i=0;i<sfiles.size();i++)
                {
                    try
                    {
                        sfiles.get(i).toFile(databaseFolder);
                    }
                    catch (Exception e)
                    {
                        System.out.println("Unable to write s-file");
                        e.printStackTrace();
                    }
                }
                
            }
            catch (Exception e)
            {
                System.out.println(df.format(System.currentTimeMillis())+" - Unable to retrieve data. Trying again in "+config.updatePeriod + " minutes");
            }
            
            try
            {
                // Converts minutes to milliseconds; the default of 5 gives 300000 ms.
                Thread.sleep(config.updatePeriod*1000*60);
            }
            catch (Exception e) { }
        }
    }
}
