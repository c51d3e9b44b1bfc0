/*
 * Empty base type letting SFile hold every line kind in one list.
 */
package ixnoza.Seisan;

public class SFileLine {
}
