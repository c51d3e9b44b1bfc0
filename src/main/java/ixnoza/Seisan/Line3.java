/*
 * Holds an s-file comment line. fromUSGS keeps the USGS line from column 49 on, throwing if the
 * line is shorter, and toString pads it to 79 characters and appends type 3.
 */
package ixnoza.Seisan;

public class Line3 extends SFileLine
{
    public String comment = "";

    public static Line3 fromUSGS(String line) throws Exception
    {
        Line3 newLine = new Line3();
        
        newLine.comment = line.substring(49);
        
        return newLine;
    }
    
    @Override
    public String toString()
    {
        String line = " " + comment;
        
        for (int i=line.length();i<79;i++) line += " ";
        
        line += "3";
        
        return line;
    }
}
