/*
 * Fetches a plain-text quake list from a URL and keeps only the lines after its column header,
 * then turns them into s-file objects. pullData discards everything up to and including the line
 * that exactly matches the header string. A list whose header differs even in trailing spaces
 * therefore yields no lines. toSeisan parses each kept line on its own and silently drops those
 * that fail.
 */
package ixnoza;

import ixnoza.Seisan.SFile;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class RawQuake
{
    /**
     * Package-private so DataAcquisition can count and print the kept lines.
     */
    List<String> lines = new ArrayList<>();
    
    public static RawQuake pullData(String webaddress) throws Exception
    {
        URL u = new URL(webaddress);
        BufferedReader dis = new BufferedReader(
                             new InputStreamReader (
                               new DataInputStream(
                                 new BufferedInputStream(
                                 u.openStream()))));
        
        RawQuake newquake = new RawQuake();
        String line;
        
        boolean headerFound = false;
        try
        {
        while ((line = dis.readLine())!=null)
        {
            if (headerFound)
            {
                newquake.lines.add(line);
            }
            else
            {
                if( line.equals("yy/mm/dd hh:mm:ss   deg.   deg.     km   "))
                {
                    headerFound =true;
                }
            }
        }
        }
        finally
        {
        // Closing in finally releases the connection even when a read throws.
        dis.close();
        }
        
        return newquake;
    }

    public List<SFile> toSeisan()
    {
        List<SFile> files = new ArrayList<>();
        for (int i=0;i<lines.size();i++)
        {
            try
            {
                files.add(SFile.fromUSGS(lines.get(i)));
            }
            catch (Exception e)
            {
                // do nothing.
            }
        }
        return files;
    }
    
}
