/*
 * Builds one s-file per event from a single USGS line and writes it into a SEISAN database folder.
 * fromUSGS adds the lines in the order they are written (1, I, 3, 7) and derives the file name and
 * year/month subfolder from the origin time. toFile writes each line followed by the platform
 * separator; toString gives the same text with \n.
 */
package ixnoza.Seisan;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SFile {
    private List<SFileLine> lines = new ArrayList<>();
    private String filename;
    private String internalDataBaseFolder;
    
    public static SFile fromUSGS(String line) throws Exception
    {
        SFile newFile = new SFile();
        
        Line1 line1 = Line1.fromUSGS(line);
        newFile.lines.add(line1);
        newFile.lines.add(new LineI(line1));
        newFile.lines.add(Line3.fromUSGS(line));
        newFile.lines.add(new Line7());
        
        // The name is day-hourminute-second, then the distance indicator, then ".S" plus year and
        // month. An origin at 21:53:17 on day 21 starts "21-2153-17D.S".
        newFile.filename =  new SimpleDateFormat("dd-HHmm-ss").format(line1.date)+ line1.distanceIndicator + ".S"+new SimpleDateFormat("yyyyMM").format(line1.date);
        // Relative subfolder of the form YYYY/MM under the database folder.
        newFile.internalDataBaseFolder =  new SimpleDateFormat("yyyy").format(line1.date) + File.separator + 
                                          new SimpleDateFormat("MM").format(line1.date);
        
        return newFile;
    }
    
    /**
     * Save the SFile to the specified database folder
     * @param dataBaseFolder
     * @throws Exception 
     */
    public void toFile(String dataBaseFolder) throws Exception
    {
        String fullName = dataBaseFolder + File.separator + internalDataBaseFolder;
        // Creates any missing year and month folders.
        new File(fullName).mkdirs();
        
        // FileWriter replaces an existing file of the same name, so pulling the same event again
        // rewrites it rather than adding a copy.
        BufferedWriter Foutput = new BufferedWriter(new FileWriter(fullName+File.separator+filename));
        for (int i =0;i<lines.size();i++)
        {
            Foutput.write(lines.get(i).toString());
            Foutput.newLine();
        }
        Foutput.close();
    }
    
    @Override
    public String toString()
    {
        String full ="";
        for (int i =0;i<lines.size();i++)
        {
            full += lines.get(i).toString();
            full += "\n";
        }
        return full;
    }
}
