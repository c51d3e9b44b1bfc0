/*
 * Tests how Configuration handles console commands, using a copy of the shipped ixnoZa.xml in a
 * temporary folder so that commands which save never touch the real file. Valid commands toggle
 * the running flag and change REABASE, which is stored padded with underscores to five characters
 * and written back to the file. Invalid commands must throw with an exact message and leave both
 * the fields and the file unchanged.
 */
package ixnoza;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ConfigurationTest
{
    @TempDir
    Path folder;

    private Configuration loadShipped() throws Exception
    {
        File copy = folder.resolve("ixnoZa.xml").toFile();
        // Copying matters because configFile then points at the temporary copy, so saves made by
        // processCommand land there.
        Files.copy(Path.of("ixnoZa.xml"), copy.toPath());
        return Configuration.loadConfig(copy);
    }

    @Test
    public void commandsSwitchPullAndSaveReabase() throws Exception
    {
        Configuration config = loadShipped();
        assertEquals("PDE__", config.REABASE);
        config.processCommand("STOP");
        assertFalse(config.running);
        config.processCommand("start");
        assertTrue(config.running);

        config.processCommand("REABASE AB");
        // "AB" becomes "AB___", and reloading from configFile proves the new value was saved, not
        // just held in memory.
        assertEquals("AB___", config.REABASE);
        assertEquals("AB___", Configuration.loadConfig(config.configFile).REABASE);
    }

    @Test
    public void badCommandsThrowAndChangeNothing() throws Exception
    {
        Configuration config = loadShipped();
        String saved = Files.readString(config.configFile.toPath());
        // Each pair is a command and the exact exception message it must raise.
        String[][] cases = {
            {"REABASE ABCDEF", "REABASE name too large"},
            {"UPDATEPER soon", "Invalid update period."},
            {"WEBADDRESS", "Invalid sintax."},
            {"FETCH now", "Unknown command."}};
        for (String[] c : cases)
        {
            Exception e = assertThrows(Exception.class, () -> config.processCommand(c[0]));
            assertEquals(c[1], e.getMessage());
        }
        assertEquals("PDE__", config.REABASE);
        assertEquals(5, config.updatePeriod);
        assertEquals("http://localhost:8000/quake.asc", config.webAddress);
        // Comparing the whole file text shows that none of the failing commands wrote anything.
        assertEquals(saved, Files.readString(config.configFile.toPath()));
    }
}
