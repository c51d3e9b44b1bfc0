/*
 * Emits a constant column-heading line ending in type 7, with no per-event data.
 */
package ixnoza.Seisan;

public class Line7 extends SFileLine
{
    @Override
    public String toString()
    {
        return " STAT SP IPHASW D HRMM SECON CODA AMPLIT PERI AZIMU VELO AIN AR TRES W  DIS CAZ7";
    }
}
