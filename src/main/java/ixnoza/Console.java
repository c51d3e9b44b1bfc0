/*
 * Reads each line typed on standard input on its own thread and passes it to processCommand. It
 * prints any exception's message so the loop keeps going.
 */
package ixnoza;

import java.util.Scanner;

public class Console extends Thread {
    Configuration config;
    public Console(Configuration config)
    {
        this.config = config;
    }
    
    @Override
    public void run()
    {
        Scanner myScanner = new Scanner(System.in);
        while (true)
        {
           String command = myScanner.nextLine();
           try
           {
           config.processCommand(command);
           }
           catch (Exception e){ System.out.println(e.getMessage()); }
        }
    }
}
