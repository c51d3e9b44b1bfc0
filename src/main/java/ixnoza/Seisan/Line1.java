/*
 * Represents the type 1 line of a SEISAN s-file, holding origin time, location, depth and one
 * magnitude. fromUSGS reads these from fixed character columns of a USGS list line and sets the
 * distance indicator D and agency PDE. toString writes them out in the fixed-width layout of the
 * sample comment, ending with the type 1.
 */
package ixnoza.Seisan;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Line1 extends SFileLine {
    /**
     * Printed as the last column of the line.
     */
    public final int TYPE = 1;
    /**
     * Origin time in epoch milliseconds, parsed and formatted in the JVM's default time zone.
     */
    public long date;
    public boolean fixTime = false;
    public String locationModelIndicator = " ";
    public String distanceIndicator = " ";
    public String eventID = " ";
    public double latitude;
    public double longitude;
    public double depth = 0.0;
    public String depthIndicator = " ";
    public String locatingIndicator = " ";
    public String hypoReportingAgency = "   ";
    public int NSta = 0;
    public double rms = 0.0;
    public double Magnitude1 = 0.0;
    public String Magnitude1Type = " ";
    public String Magnitude1ReportingAgency = "   ";

    public static Line1 fromUSGS(String line) throws Exception
    {
        Line1 newLine = new Line1();
        newLine.distanceIndicator = "D";
        newLine.hypoReportingAgency = "PDE";
        
        // USGS line format: yy/mm/dd hh:mm:ss   deg.   deg.     km   
        newLine.date = new SimpleDateFormat("yy/MM/dd HH:mm:ss").parse(line.substring(0, 17)).getTime();
        // Value from columns 19–23 with its sign taken from the letter at 24: 'N' is positive and
        // anything else negative, so "12.34S" gives -12.34.
        newLine.latitude = ((line.charAt(24)=='N')?1:-1) * Double.valueOf(line.substring(19,24).trim());
        // 'E' gives a positive longitude and any other character gives a negative one.
        newLine.longitude = ((line.charAt(32)=='E')?1:-1) * Double.valueOf(line.substring(26,32).trim());
        // Depth in km from columns 34–38. Any of these substrings throws on a line that is too
        // short or non-numeric, which rejects the whole line.
        newLine.depth = Double.valueOf(line.substring(34,39).trim());
        // Magnitude from columns 40–42, e.g. "5.1".
        newLine.Magnitude1 = Double.valueOf(line.substring(40, 43).trim());
        newLine.Magnitude1ReportingAgency = "PDE";
        
        
        return newLine;
    }
    
    @Override
    public String toString()
    {
        // Seconds are formatted apart as ss.SS, parsed back to a number and printed with %4.1f, so
        // a whole-second time of 17 s gives "17.0". Locale.US keeps a decimal point, and the fixed
        // widths keep each field in its column.
        String output = " ";
        //  1162 0521 2153 17.23   D40 17.531N  93.382W  10.0 LST      XX    0  0.0  0.0  -9 Malawi                   1
        //  YYYY MMDD HHMM SS.SS   ?ST DD.DDDN DDD.DDDW DDDD FST      ?NO   ?  0  0.0 -9.0  MA                       1

        output += String.format(   Locale.US, "%s %4.1f%s%s%s%7.3f%8.3f%5.1f%s%s%s%3d%4.1f%4.1f%s%s                %d",
                new SimpleDateFormat("yyyy MMdd HHmm").format(date),
                Double.valueOf(new SimpleDateFormat("ss.SS").format(date)),
                        this.locationModelIndicator,
                        this.distanceIndicator,
                        this.eventID,
                        this.latitude,
                        this.longitude,
                        this.depth,
                        this.depthIndicator,
                        this.locatingIndicator,
                        this.hypoReportingAgency,
                        this.NSta,
                        this.rms,
                        this.Magnitude1,
                        this.Magnitude1Type,
                        this.Magnitude1ReportingAgency,
                        this.TYPE);
                        
        return output;
    }
}
