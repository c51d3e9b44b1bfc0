/*
 * Runs DataAcquisition as a thread against the local stubs/quake.asc file and checks the S-files
 * it writes under a temporary SEISAN_TOP. It expects four event files in REA/PDE__/2012/05 and
 * checks the fixed 80-column layout of one of them.
 */
package ixnoza;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class DataAcquisitionTest
{
    @TempDir
    Path seisanTop;

    @Test
    public void pullWritesOneSFilePerEvent() throws Exception
    {
        Configuration config = new Configuration();
        config.webAddress = Path.of("stubs", "quake.asc").toUri().toString();
        config.SEISAN_TOP = seisanTop.toString();
        DataAcquisition acquisition = new DataAcquisition(config);
        // Daemon, so the acquisition thread cannot keep the JVM running after the test ends.
        acquisition.setDaemon(true);
        acquisition.start();

        File month = seisanTop.resolve(Path.of("REA", "PDE__", "2012", "05")).toFile();
        // Polls for at most 100 × 100 ms = 10 s; list() returns null until the directory exists.
        for (int i = 0; i < 100 && (month.list() == null || month.list().length < 4); i++)
            Thread.sleep(100);
        assertEquals(4, month.list().length);

        List<String> chiapas = Files.readAllLines(month.toPath().resolve("21-2153-17D.S201205"));
        assertEquals(4, chiapas.size());
        // Column 80 of each line holds its line type, in the order 1, I, 3, 7.
        String types = "1I37";
        for (int i = 0; i < 4; i++)
        {
            assertEquals(80, chiapas.get(i).length());
            assertEquals(types.charAt(i), chiapas.get(i).charAt(79));
        }
        // Columns 23–38 hold latitude and longitude, each right-aligned in eight characters.
        assertEquals("  17.530 -93.380", chiapas.get(0).substring(22, 38));
        assertTrue(chiapas.get(2).startsWith(" OFFSHORE CHIAPAS, MEXICO"));

        String kermadec = Files.readAllLines(month.toPath().resolve("21-2012-45D.S201205")).get(0);
        // A negative latitude must fit the same eight-character field.
        assertEquals(" -35.210 179.020", kermadec.substring(22, 38));
    }
}
