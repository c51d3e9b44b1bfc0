package ixnoza.Seisan;

import java.text.SimpleDateFormat;

public class LineI extends SFileLine {

    public String actionHelp = "ACTION:";
    public String lastAction = "REG";
    /**
     * Creation time of this object, printed as yy-MM-dd HH:mm after the last action.
     */
    public long date = System.currentTimeMillis();
    public String helpOperator = "OP:";
    public String operator = "    ";
    public String helpStatus = "STATUS:";
    public String statusFlags = "              ";
    public String helpID = "ID:";
    public String ID;
    public boolean overwrite = false;
    public boolean IDLocked = false;
    
    public LineI(Line1 line)
    {
        this.ID = new SimpleDateFormat("yyyyMMddHHmmss").format(line.date);
    }

    @Override
    public String toString()
    {
        String output = " "
                + actionHelp
                + lastAction
                + " "
                + new SimpleDateFormat("yy-MM-dd HH:mm").format(date)
                + " "
                + helpOperator
                + operator
                + " "
                + helpStatus
                + statusFlags
                + " "
                + helpID
                + ID
                + (overwrite?"d":" ")
                + (IDLocked?"L":" ")
                + "   I";
        return output;
    }
}
